package com.obbetor.wifianalyzer.network

import com.obbetor.wifianalyzer.models.NearbyHotspot
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's hotspot API (base URL GlobalHelper.BASE_URL). Hotspots come back as NearbyHotspot JSON
 * objects, each with its distance in km from the asked location.
 */
interface ApiService {

    /**
     * The shared hotspots within [radius] km of ([lat], [lng]), nearest first.
     */
    @GET("hotspots/nearby")
    suspend fun getNearByHotspots(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("radius") radius: Int
    ): Response<List<NearbyHotspot>>

    /**
     * Shares a new hotspot at ([lat], [lng]); the answer is the stored hotspot with its new id.
     */
    @FormUrlEncoded
    @POST("hotspots/insert")
    suspend fun insertWifi(
        @Field("ssid") ssid: String,
        @Field("password") password: String,
        @Field("security_type") securityType: String,
        @Field("lat") lat: String,
        @Field("lng") lng: String,
        @Field("quality") quality: String
    ): Response<NearbyHotspot>

    /**
     * Sets the quality of a shared hotspot; [connected] "true" also stamps its last connection
     * with the server's time.
     */
    @FormUrlEncoded
    @POST("hotspots/update")
    suspend fun updateWifi(
        @Field("id") id: Int,
        @Field("quality") quality: Int,
        @Field("connected") connected: String
    ): Response<NearbyHotspot>
}
