// Stand-in for nabinbhandari Permissions (com.nabinbhandari.android:permissions, not served):
// com.nabinbhandari.android.permissions.Permissions. check() calls onGranted at once when the
// permissions are already held; otherwise it starts PermissionsActivity, which asks the platform
// (Activity.requestPermissions) and hands the answer to the handler.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class Permissions {
    static PermissionHandler pendingHandler;

    private Permissions() {
    }

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, handler);
    }

    public static void check(Context context, String[] permissions, String rationale, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        pendingHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
