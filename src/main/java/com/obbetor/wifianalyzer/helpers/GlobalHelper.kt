package com.obbetor.wifianalyzer.helpers

/**
 * App-wide constants: the API server, the database file and the links the app opens.
 */
object GlobalHelper {
    /**
     * The API server (Retrofit base URL, ends with "/"). The system property
     * "wifianalyzer.api.url" sets it; by default it is the replacement server on this machine.
     */
    @JvmField
    var BASE_URL: String = System.getProperty("wifianalyzer.api.url", "http://127.0.0.1:8089/")

    const val DATABASE_NAME: String = "wifi_analyzer.db"

    /** Placeholder: the product's real privacy-policy address is not in the sources. */
    const val URL_PRIVACY_POLICY: String = "https://www.example.com/privacy-policy"

    const val URL_PLAYSTORE: String = "https://play.google.com/store/apps/details?id=com.obbetor.wifianalyzer"
}
