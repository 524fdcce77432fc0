// Stand-in for the Google Mobile Ads SDK (AdMob) class com.google.android.gms.ads.VersionInfo.
package com.google.android.gms.ads;

import java.util.Locale;

public class VersionInfo {
    private final int majorVersion;
    private final int minorVersion;
    private final int microVersion;

    public VersionInfo(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public int getMicroVersion() {
        return microVersion;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%d.%d.%d", majorVersion, minorVersion, microVersion);
    }
}
