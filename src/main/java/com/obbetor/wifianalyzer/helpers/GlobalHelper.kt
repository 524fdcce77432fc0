package com.obbetor.wifianalyzer.helpers

/**
 * App-wide constants. BASE_URL is read from the system property "wifianalyzer.base_url" each time
 * it is asked for, so a run or a test can point the app at the API server replacement before the
 * ApiService is first built; without the property it names that server on loopback.
 */
object GlobalHelper {
    const val DATABASE_NAME = "wifi_analyzer_db"

    const val BASE_URL_PROPERTY = "wifianalyzer.base_url"

    val BASE_URL: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: "http://127.0.0.1:8377/"

    /** Placeholder: the product's real privacy-policy address is not in the sources. */
    const val URL_PRIVACY_POLICY: String = "https://www.example.com/privacy-policy"

    const val URL_PLAYSTORE: String = "https://play.google.com/store/apps/details?id=com.obbetor.wifianalyzer"
}
