package unnamed

import com.obbetor.wifianalyzer.utils.AppsFlyerHelper

interface CurrencyRateApi {

    /**
     * The caller passes the full Authorization header value on every call.
     */
    @ApiPath("/api/currency-rates/")
    suspend fun fetchCurrencyRates(
        @ApiHeader("Authorization") authorization: String
    ): ApiResponse<AppsFlyerHelper.CurrencyRate>

}
