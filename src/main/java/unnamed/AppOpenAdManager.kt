package unnamed

/**
 * The B build's name for the app-open ad manager (BaseApp.sessionTracker); the class is
 * com.obbetor.wifianalyzer.Ads.AppOpenManager.
 */
typealias AppOpenAdManager = com.obbetor.wifianalyzer.Ads.AppOpenManager
