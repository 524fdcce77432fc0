package com.obbetor.wifianalyzer.Ads;

/**
 * Marks that the home screen has asked for its native ad.
 */
public class NativeHelper {
    private static boolean homeLoading;

    public static void setHomeLoading(boolean loading) {
        homeLoading = loading;
    }
}
