// Stand-in for nabinbhandari Permissions (com.nabinbhandari.android:permissions, not served):
// com.nabinbhandari.android.permissions.PermissionHandler, the callbacks of Permissions.check.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class PermissionHandler {
    public abstract void onGranted();

    /** By default tells the user that permission was denied. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        if (context != null) {
            Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
        }
    }
}
