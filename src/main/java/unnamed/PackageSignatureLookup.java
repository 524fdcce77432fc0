/*
 * Supplies a package's signatures from its PackageInfo; an unknown package name surfaces to the
 * caller as NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureLookup extends SignatureProvider {
    /**
     * The int is handed unchanged to SignatureProvider.
     */
    public PackageSignatureLookup(int i) {
        super(i);
    }

    @Override // unnamed.SignatureProvider
    public final Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 asks for the signing signatures
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
