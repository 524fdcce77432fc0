/*
 * Models a currency-rate response: a status, a message, and Data holding a base and a rate per
 * key.
 */
package com.obbetor.wifianalyzer.utils

import androidx.annotation.Keep

class AppsFlyerHelper {
    @Keep
    data class CurrencyRate(
        val `data`: Data,
        val message: Any,
        val status: String
    )

    @Keep
    data class Data(
        val base: String,
        val rates: Map<String, Double>
    )
}
