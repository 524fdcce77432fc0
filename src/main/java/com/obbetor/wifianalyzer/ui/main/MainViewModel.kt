/*
 * Holds the main screen's Wi-Fi state. On creation it starts ScanSuspendLambda task 0 and
 * NetworkObserveTask, and it keeps the networks in range, the last location and the hotspots
 * shared within 10 km. scanWifiNow and loadNearByHotspots both end in matchInRange, which pairs
 * each network in range with the shared hotspot of the same SSID, mirrors the list into
 * MainActivity.inRangeListGeneral and emits it on mHotspots. Repository calls run on the IO
 * dispatcher, and onCleared unregisters the network and location callbacks.
 */
package com.obbetor.wifianalyzer.ui.main

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.content.BroadcastReceiver
import android.annotation.SuppressLint
import android.location.Location
import android.net.wifi.WifiInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obbetor.wifianalyzer.models.HotspotInRangeModel
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.models.NearbyHotspotDB
import com.obbetor.wifianalyzer.ui.MainActivity
import kotlinx.coroutines.launch
import com.google.android.gms.location.FusedLocationProviderClient
import com.obbetor.wifianalyzer.data.NearByHotspotRepo
import com.obbetor.wifianalyzer.helpers.MySettings
import com.obbetor.wifianalyzer.repository.WifiRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import unnamed.BackgroundExecutor
import unnamed.ConnectivityReceiver
import unnamed.FlowOperatorCollector
import unnamed.DebugLog
import unnamed.IntHash
import unnamed.LambdaFunction
import unnamed.LocationUpdateCallback
import unnamed.MultiPurposeNetworkCallback
import unnamed.NetworkObserveTask
import unnamed.ScanSuspendLambda
import unnamed.SignalHistory

class MainViewModel(
    val application: Application,
    val wifiManager: WifiManager,
    val connectivityManager: ConnectivityManager,
    val repository: WifiRepo,
    val dataSource: NearByHotspotRepo,
    val locationClient: FusedLocationProviderClient

            ) : ViewModel() {


    var scanResults: List<*>? = null
    var savedNetworks: ArrayList<*>? = null
    var connectionCallback: BroadcastReceiver? = null
    var isScanning = false
    var networkCallback: MultiPurposeNetworkCallback? = null
    var locationCallback: LocationUpdateCallback? = null
    var scanner: ConnectivityReceiver? = null

    val job = IntHash.create()


    val wifiInfoLazy = BackgroundExecutor.createLazy(LambdaFunction(9))


    val locationLazy = BackgroundExecutor.createLazy(LambdaFunction(10))


    var lastSsid: String = ""


    val dataLazy = BackgroundExecutor.createLazy(LambdaFunction(11))


    val statusLazy = BackgroundExecutor.createLazy(LambdaFunction(12))

    /**
     * Property initializers and init blocks run in declaration order, so adHelper, dispatcher,
     * mHotspots and the other properties below are not yet set when this block launches its
     * coroutines on Dispatchers.Default.
     */
    init {
        viewModelScope.launch(
            Dispatchers.Default,
            block = ScanSuspendLambda(this, null, 0) as suspend CoroutineScope.() -> Unit)
        DebugLog.log(this, "debug Location 9:::::")
        observeNetworks()
    }

    val adHelper = MySettings(application)
    val dispatcher = Dispatchers.Default.limitedParallelism(1)

    /**
     * Errors while unregistering are caught and dropped, and isViewModelCleared is set only when a
     * network callback was registered.
     */
    override fun onCleared() {
        scanner = null
        connectionCallback = null
        networkCallback?.let {
            try {
                connectivityManager.unregisterNetworkCallback(it)
            } catch (e: Exception) {
            }
            MainFragment.isViewModelCleared = true

        }
        locationCallback?.let { callback ->
            try {
                locationClient.removeLocationUpdates(callback)
            } catch (e: Exception) {
            }
        }
    }


    /**
     * The lazy value must be a SignalHistory, or the cast throws ClassCastException; getScanStatus
     * has the same rule for its flow.
     */
    fun getWifiInfo(): SignalHistory {
        return wifiInfoLazy.value as SignalHistory
    }


    fun getScanStatus(): MutableStateFlow<Boolean> {
        return dataLazy.value as MutableStateFlow<Boolean>
    }

    fun startScan() {
        viewModelScope.launch(
            block = ScanSuspendLambda(this, null, 1) as suspend CoroutineScope.() -> Unit
        )
    }

    fun refreshNetworks() {
        viewModelScope.launch(
            Dispatchers.Default,
            block = ScanSuspendLambda(this, null, 2) as suspend CoroutineScope.() -> Unit
        )
    }

    fun observeNetworks(): Job {
        return viewModelScope.launch(
            Dispatchers.Default,
            block = NetworkObserveTask(this, null, 1)
        )
    }

    // The hotspot tabs and the show-password screen: networks in range, the hotspots shared
    // within 10 km of the last location, and sharing a network the user connected to.

    /**
     * The networks in range. A shared flow, so that hotspots loaded later reach the tabs although
     * the list is equal (HotspotInRangeModel leaves its nearby hotspot out of equals).
     */
    val mHotspots = MutableSharedFlow<List<HotspotInRangeModel>>(1, 0, BufferOverflow.DROP_OLDEST).apply { tryEmit(emptyList()) }
    /**
     * Never empty: the flow is seeded with an empty list and keeps one replay value, so last()
     * does not throw.
     */
    private val inRangeNow get() = mHotspots.replayCache.last()
    val showInRangeProgress = MutableStateFlow(false)
    val mLocation = MutableLiveData<Location?>()
    val mConnectedInfo = MutableLiveData<WifiInfo>()
    var mConnectedSsid: String = ""

    /**
     * The last known location; once it is there, the hotspots within 10 km of it are fetched.
     */
    @SuppressLint("MissingPermission")
    fun getLocation() {
        // If no location is known, null is posted and no hotspot fetch starts.
        locationClient.lastLocation.addOnSuccessListener { location ->
            mLocation.postValue(location)
            if (location != null) loadNearByHotspots(location)
        }
    }

    /**
     * Hotspots within 10 km from the API, kept in Room; offline, the ones kept last time.
     * FlowOperatorCollector gives each its walking time and status and fills the nearby list.
     */
    fun loadNearByHotspots(location: Location) {
        // A successful response replaces every stored hotspot with the new list (a null body
        // clears the store and yields an empty list); an unsuccessful response or an exception
        // falls back to the stored list.
        viewModelScope.launch(Dispatchers.IO) {
            val hotspots = try {
                val response = repository.getNearByHotspots(location.latitude.toString(), location.longitude.toString(), 10)
                val list = response.body().orEmpty()
                if (response.isSuccessful) {
                    dataSource.deleteAllNearBy()
                    list.forEach { dataSource.insertNearBy(it.toDB()) }
                }
                if (response.isSuccessful) list else dataSource.listAllNearBy().map { it.toHotspot() }
            } catch (e: Exception) {
                dataSource.listAllNearBy().map { it.toHotspot() }
            }
            // On the main thread the hotspots go through FlowOperatorCollector first, then the
            // in-range list is re-matched with force, so the tabs get it even though it compares
            // equal.
            withContext(Dispatchers.Main) {
                FlowOperatorCollector(3, location, this@MainViewModel).emit(hotspots)
                matchInRange(inRangeNow, true)
            }
        }
    }

    /**
     * Starts a Wi-Fi scan and lists what is in range now, strongest first, each with the shared
     * hotspot of the same name.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun scanWifiNow() {
        // startScan only asks for a new scan; scanResults returns what is held at this moment, so
        // the list can come from an earlier scan.
        showInRangeProgress.value = true
        wifiManager.startScan()
        // Example: results A at -50, B at -70, A at -80 and a blank SSID become A(-50), B(-70):
        // blanks and the connected SSID are dropped, sorting puts the strongest first and
        // distinctBy keeps that first entry per SSID. strength is a level 0 to 2, strengthPercent
        // 0 to 100.
        val inRange = wifiManager.scanResults.orEmpty()
            .filter { it.SSID.isNotEmpty() && it.SSID != mConnectedSsid }
            .sortedByDescending { it.level }
            .distinctBy { it.SSID }
            .map { result ->
                HotspotInRangeModel(
                    ssid = result.SSID,
                    strength = WifiManager.calculateSignalLevel(result.level, 3),
                    bssid = result.BSSID,
                    securityType = result.capabilities,
                    strengthPercent = WifiManager.calculateSignalLevel(result.level, 101)
                )
            }
        matchInRange(inRange)
        showInRangeProgress.value = false
    }

    /**
     * Sets each model's nearbyHotspot in place to the first MainActivity.nearByList entry with the
     * same SSID, or null, replaces MainActivity.inRangeListGeneral, and emits only if forced or
     * the list differs from the current one by equals.
     */
    private fun matchInRange(inRange: List<HotspotInRangeModel>, force: Boolean = false) {
        inRange.forEach { model -> model.nearbyHotspot = MainActivity.nearByList.firstOrNull { it.ssid == model.ssid } }
        MainActivity.inRangeListGeneral.clear()
        MainActivity.inRangeListGeneral.addAll(inRange)
        if (force || inRange != inRangeNow) mHotspots.tryEmit(inRange)
    }

    fun removeConnectedWifi(ssid: String) {
        // If the SSID was in the list, the shorter list differs from the current one and is
        // emitted.
        matchInRange(inRangeNow.filter { it.ssid != ssid })
    }

    fun insertWifi(ssid: String, password: String, securityType: String, lat: String, lng: String, quality: String) {
        // Exceptions are caught and dropped, so the caller learns nothing of success or failure;
        // updateWifi works the same way.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.insertWifi(ssid, password, securityType, lat, lng, quality)
            } catch (e: Exception) {
            }
        }
    }

    fun updateWifi(hotspot: NearbyHotspot, connected: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.updateWifi(hotspot, connected)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fields are copied by position, so the two constructors must keep the same parameter order or
     * values land in the wrong fields.
     */
    private fun NearbyHotspot.toDB() = NearbyHotspotDB(lat, lng, quality, created, distance, id, last_connected, password, is_public, security_type, ssid, updated)

    private fun NearbyHotspotDB.toHotspot() = NearbyHotspot(lat, lng, quality, created, distance, id, last_connected, password, is_public, security_type, ssid, updated)
}

