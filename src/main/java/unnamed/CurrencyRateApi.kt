/*
 * Retrofit declaration for one suspending GET to the currency-rates endpoint, which sends the
 * given Authorization value and returns the raw Response.
 */
package unnamed

import com.obbetor.wifianalyzer.utils.AppsFlyerHelper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface CurrencyRateApi {

    @GET("/api/currency-rates/")
    suspend fun fetchCurrencyRates(
        @Header("Authorization") authorization: String
    ): Response<AppsFlyerHelper.CurrencyRate>

}
