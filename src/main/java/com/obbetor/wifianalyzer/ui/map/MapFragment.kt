package com.obbetor.wifianalyzer.ui.map

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obbetor.wifianalyzer.models.NearbyHotspot
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.showPassword.ShowPassWordFragment
import java.util.ConcurrentModificationException
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.AssetTileProvider
import unnamed.BackPressCallback
import unnamed.BaseFragment
import unnamed.CancelListener
import unnamed.DelayedTask
import unnamed.Errors
import unnamed.FilterClickListener
import unnamed.FilterSheetBinding
import unnamed.FragmentMapBinding
import unnamed.FragmentTask
import unnamed.GeoMath
import unnamed.LastLocationHandler
import unnamed.LocationCallbackHolder
import unnamed.MapDataTask
import unnamed.MapStateTask
import unnamed.NavControllerLookup
import unnamed.NavigationController
import unnamed.PermissionDialogListener
import unnamed.RemoteCallErrors
import unnamed.SettingsCompleteListener
import unnamed.SuccessListener
import unnamed.ViewActionListener
import unnamed.ViewFinder
import unnamed.logAnalyticsEvent

class MapFragment : BaseFragment(4), OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener {

    lateinit var mContext: Application
    lateinit var sharedPref: AppPreferences

    lateinit var mFilterView: ConstraintLayout
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var mMap: GoogleMap
    var binding: FragmentMapBinding? = null
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    lateinit var mLastLocation: LatLng
    var previousLocation: LatLng? = null
    lateinit var mLocationUpdateCallback: LocationCallbackHolder
    lateinit var mBtnprotected: TextView
    lateinit var mBtnstable: TextView
    lateinit var mBtnpublic: TextView
    lateinit var mBtnall: TextView
    var hotspots: List<NearbyHotspot>? = null
    val viewModel: MapViewModel by viewModels()
    lateinit var navigator: NavigationController
    var alertDialog: AlertDialog? = null
    var mapSynced = false
    var selectedMarker: Marker? = null
    var lastMarker: Marker? = null
    val markerIconMap: Map<String, BitmapDescriptor> by lazy { HashMap() }
    /**
     * Holds one entry per drawn hotspot, including null where addMarker returned null, and is
     * cleared before each redraw.
     */
    val markers: MutableList<Marker?> by lazy { ArrayList() }

    val redKey = "red"
    val redCircleKey = "red_circle"
    val greenKey = "green"
    val greenCircleKey = "green_circle"
    val yellowKey = "yellow"
    val yellowCircleKey = "yellow_circle"

    var backPressedCallback: BackPressCallback? = null

    /**
     * Returns null until icons are loaded, and for any quality outside 0 to 4; a null icon leaves
     * the marker with the map's default pin.
     */
    fun getIconForQuality(quality: Int): BitmapDescriptor? {
        if (markerIconMap.isEmpty()) {
            return null
        }
        return when (quality) {
            // Qualities 0, 3 and 4 all share the red icon.
            0, 3, 4 -> markerIconMap[redKey]
            1 -> markerIconMap[yellowKey]
            2 -> markerIconMap[greenKey]
            else -> null
        }
    }

    /** Gives a filter chip the background drawable [drawable]. */
    fun setChipBackground(drawable: Int, chip: TextView) {
        chip.background = ContextCompat.getDrawable(mContext, drawable)
    }

    /**
     * Checks run in order: the GPS provider first, then permissions, then the location fetch. The

     * fetch only happens once the map is ready.
     */
    fun requestLocationAccess() {
        val locationManager =
            mContext.getSystemService(LocationManager::class.java)
        if (!locationManager.isProviderEnabled("gps")) {
            requestLocationSettings(
                requireActivity()
            )
        } else if (ContextCompat.checkSelfPermission(
                mContext,
                "android.permission.ACCESS_FINE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                mContext,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val requireContext = requireContext()
            AlertDialog.Builder(requireContext).setTitle("Information")
                .setMessage(getString(R.string.howto_location_permission))
                .setPositiveButton("OK", PermissionDialogListener(1, requireContext, this))
                .setNegativeButton("Cancel", CancelListener())
                .create().show()
        } else if (this::mMap.isInitialized) {
            fetchLastLocation()
        }
    }

    /**
     * Each listener registration that fails returns early. The tile overlay, the location fetch
     * and the data tasks are then never started.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        try {
            googleMap.setOnMarkerClickListener(this)
        } catch (e: RemoteException) {
            RemoteCallErrors.handle(e)
            return
        }
        try {
            mMap.setOnCameraIdleListener(this)
        } catch (e: RemoteException) {
            RemoteCallErrors.handle(e)
            return
        }

        // The outer catch also takes the RuntimeRemoteException thrown for the overlay. Any
        // failure from here on ends the callback silently and skips every step after it.
        try {
            val tileOverlayOptions = TileOverlayOptions()
            val tileProvider = AssetTileProvider(13, resources.assets)
            tileOverlayOptions.tileProvider(tileProvider)
            try {
                mMap.addTileOverlay(tileOverlayOptions)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // Needs mFusedLocationClient, which onViewCreated assigns after it requests the map.
            fetchLastLocation()
            val ioDispatcher = Dispatchers.IO
            CoroutineScope(ioDispatcher).launch(block = MapDataTask(
                this,
                null,
                0
            ))
            CoroutineScope(ioDispatcher).launch(block = MapDataTask(this, null, 0))
            Log.i("OnMap_ready_callBack", "onMapReady: ")
            // Runs the delayed task on the main thread 2000 ms after the map is ready.
            Handler(Looper.getMainLooper()).postDelayed(DelayedTask(9, this), 2000)
        } catch (e: Exception) {
            return
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // A marker without a hotspot keeps the map's default marker-click behaviour (false).
        val hotspot = marker.tag as? NearbyHotspot ?: return false
        selectedMarker = marker
        // The card shows the hotspot's name, status by quality and time to get there.
        binding?.let {
            it.txtHotspotName.text = hotspot.ssid
            it.txtStatus.text = getString(when (hotspot.quality) { 2 -> R.string.working; 1 -> R.string.often_works; else -> R.string.not_working })
            it.imgStatus.setImageResource(when (hotspot.quality) { 2 -> R.drawable.ic_marker_green; 1 -> R.drawable.ic_marker_yellow; else -> R.drawable.ic_marker_red })
            it.txtDistanceTime.text = String.format(getString(R.string.mins), hotspot.time)
            it.hotspotDetails.visibility = View.VISIBLE
        }
        return true
    }

    override fun onCameraIdle() {
    }

    fun requestLocationSettings(activity: FragmentActivity) {
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(100)
        locationRequest.setInterval(30000)
        locationRequest.setFastestInterval(5000)
        val locationSettingsRequest = LocationSettingsRequest.Builder()
        locationSettingsRequest.addLocationRequest(locationRequest)
        locationSettingsRequest.setAlwaysShow(true)
        // The settings client is bound to requireActivity(), while the completion listener gets
        // the activity passed in.
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(locationSettingsRequest.build())
            .addOnCompleteListener(SettingsCompleteListener(activity, 0))
    }

    /**
     * Precondition: mFusedLocationClient must already be assigned in onViewCreated. Otherwise the
     * lateinit access throws.
     */
    fun fetchLastLocation() {
        mFusedLocationClient.lastLocation.addOnSuccessListener(
            SuccessListener(
                4, LastLocationHandler(
                    17,
                    this
                )
            )
        )
    }

    /**
     * Redraws every marker from the given list. Distances are measured from previousLocation when
     * offline and from mLastLocation when connected.
     */
    fun updateHotspotMarkers(list: List<NearbyHotspot>) {
        var isConnected = true
        binding?.loadingProgressBar?.visibility = View.GONE
        // The sync flag is written before any marker work, even if neither branch ends up drawing
        // anything.
        val editor = sharedPref.prefs.edit()
        editor.putBoolean("is_map_sync", true)
        editor.apply()
        val appContext = mContext
        val systemService = appContext.applicationContext.getSystemService("wifi") as WifiManager
        // Counts as connected only when Wi-Fi is enabled and the active network has a Wi-Fi or
        // cellular transport. With Wi-Fi off, a cellular connection still counts as offline.
        if (systemService.isWifiEnabled) {
            val connectivityManager = appContext.getSystemService("connectivity") as ConnectivityManager
            isConnected = false
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    isConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
            }
        } else {
            isConnected = false
        }
        // Any other exception, including a failed marker removal, lands in the final catch. In
        // that case the markers list is neither cleared nor rebuilt.
        try {
            if (!isConnected) {
                binding?.connectSuggestion?.visibility = View.VISIBLE
                // without a connection, markers are only redrawn when scan results are available
                if (this::mMap.isInitialized && previousLocation != null &&
                    (viewModel.getScanResults().value as List<*>).size > 0

                ) {
                    try {
                        markers.forEach {
                            if (it != null) {
                                // remove the marker from the map
                                try {
                                    it.remove()
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                            }
                        }
                    } catch (e: ConcurrentModificationException) {
                    }

                    // Clearing comes after removal, so every stored marker has already been taken
                    // off the map by this point.
                    markers.clear()
                    // A ConcurrentModificationException skips only the current hotspot, and the
                    // remaining ones are still drawn.
                    list.forEachIndexed { _, hotspot ->
                        try {
                            val iconForQuality = getIconForQuality(hotspot.quality)
                            val longitude = hotspot.lng
                            val latitude = hotspot.lat
                            val position = LatLng(latitude, longitude)
                            val markerOptions = MarkerOptions()
                            markerOptions.position(position)
                            markerOptions.icon(iconForQuality)
                            val googleMapMarker = mMap.addMarker(markerOptions)

                            val previous = previousLocation
                            val distance = if (previous != null) {
                                GeoMath.distance(
                                    LatLng(previous.latitude, previous.longitude), position
                                )
                            } else {
                                // A missing previous location counts as distance 0, which gives
                                // the minimum time of 1.
                                0.0
                            }
                            // Example: a distance of 250.3 becomes 251, and 251 × 0.012 = 3.012
                            // truncates to 3. A distance of 50 gives 0.6, which truncates to 0 and
                            // is raised to 1, so time is never below 1.
                            val round1 = ceil(distance).toInt()
                            val round2 = (round1 * .012).toInt()
                            val time = if (round2 < 1) 1 else round2
                            hotspot.time = time
                            // store the hotspot on the marker
                            if (googleMapMarker != null) {
                                try {
                                    googleMapMarker.tag = hotspot
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                            }
                            // addMarker may return null, and that null is still stored, which
                            // keeps one entry per hotspot.
                            markers.add(googleMapMarker)
                        } catch (e: ConcurrentModificationException) {
                        }
                    }
                }
            } else {
                binding?.connectSuggestion?.visibility = View.GONE
                // Markers are redrawn only when both the map and a last known location exist.
                // Otherwise the list passed in is ignored.
                if (this::mMap.isInitialized && this::mLastLocation.isInitialized) {
                    try {
                        markers.forEach {
                            if (it != null) {
                                // remove the marker from the map
                                try {
                                    it.remove()
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                            }
                        }
                    } catch (e: ConcurrentModificationException) {
                    }

                    markers.clear()
                    list.forEachIndexed { _, hotspot ->
                        try {
                            val iconForQuality = getIconForQuality(hotspot.quality)
                            val longitude = hotspot.lng
                            val latitude = hotspot.lat
                            val position = LatLng(latitude, longitude)
                            val markerOptions = MarkerOptions()
                            markerOptions.position(position)
                            markerOptions.icon(iconForQuality)
                            val googleMapMarker = mMap.addMarker(markerOptions)
                            val distance = GeoMath.distance(
                                LatLng(mLastLocation.latitude, mLastLocation.longitude), position
                            )
                            // Same conversion as the offline branch: ceil, then × 0.012 truncated,
                            // then a floor of 1.
                            val round1 = ceil(distance).toInt()
                            val round2 = (round1 * .012).toInt()
                            val time = if (round2 < 1) 1 else round2
                            hotspot.time = time
                            // store the hotspot on the marker
                            if (googleMapMarker != null) {
                                try {
                                    googleMapMarker.tag = hotspot
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                            }
                            markers.add(googleMapMarker)
                        } catch (e: ConcurrentModificationException) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the request code is checked here; the result code and the intent are ignored.
        if (requestCode == 2001) {
            Log.i("permission_call_back", "onActivityResult: Success")
        } else {
            Log.i("permission_call_back", "onActivityResult: Not successes")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // mContext must be assigned before onCreate runs, or the lateinit access throws.
        // Initializing maps here lets drawableToDescriptor find BitmapDescriptorFactory ready.
        MapsInitializer.initialize(mContext)
        sharedPref = AppPreferences(mContext)

    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val inflate = layoutInflater.inflate(R.layout.fragment_map, viewGroup, false)
        // i always holds the ID of the view being looked up, so leaving the block early reports
        // exactly that missing view.
        var i = R.id.appBar
        // leaves the block with the id of the first missing view in i
        run lookup@{
            // Some views are looked up only to require that they exist; they are not kept in the
            // binding.
            if ((ViewFinder.findChildViewById(R.id.appBar, inflate) as AppBarLayout?) == null) return@lookup
            i = R.id.backArrow
            val backArrow = ViewFinder.findChildViewById(R.id.backArrow, inflate) as ImageView? ?: return@lookup
            i = R.id.bottomsheet_filtermap
            val filterSheetView = ViewFinder.findChildViewById(R.id.bottomsheet_filtermap, inflate) ?: return@lookup
            val filterSheetRoot = filterSheetView as ConstraintLayout
            // Children of the filter sheet report their own missing ID and return null straight
            // away, without going through i.
            val btnAll = ViewFinder.findChildViewById(R.id.btn_all, filterSheetView) as TextView?
            if (btnAll == null) {
                Errors.fail("Missing required view with ID: ".plus(filterSheetView.resources.getResourceName(R.id.btn_all)))
                return null
            }
            if ((ViewFinder.findChildViewById(R.id.btn_close, filterSheetView) as ImageView?) == null) {
                Errors.fail("Missing required view with ID: ".plus(filterSheetView.resources.getResourceName(R.id.btn_close)))
                return null
            }
            val btnProtected = ViewFinder.findChildViewById(R.id.btn_protected, filterSheetView) as TextView?
            if (btnProtected == null) {
                Errors.fail("Missing required view with ID: ".plus(filterSheetView.resources.getResourceName(R.id.btn_protected)))
                return null
            }
            val btnPublic = ViewFinder.findChildViewById(R.id.btn_public, filterSheetView) as TextView?
            if (btnPublic == null) {
                Errors.fail("Missing required view with ID: ".plus(filterSheetView.resources.getResourceName(R.id.btn_public)))
                return null
            }
            val btnStable = ViewFinder.findChildViewById(R.id.btn_stable, filterSheetView) as TextView?
            if (btnStable == null) {
                Errors.fail("Missing required view with ID: ".plus(filterSheetView.resources.getResourceName(R.id.btn_stable)))
                return null
            }
            if ((ViewFinder.findChildViewById(R.id.textView_title, filterSheetView) as TextView?) == null) {
                Errors.fail("Missing required view with ID: ".plus(filterSheetView.resources.getResourceName(R.id.textView_title)))
                return null
            }
            val filterSheetBinding = FilterSheetBinding(
                filterSheetRoot,
                btnAll,
                btnProtected,
                btnPublic,
                btnStable
            )
            i = R.id.btn_filter
            val btnFilter = ViewFinder.findChildViewById(R.id.btn_filter, inflate) as TextView? ?: return@lookup
            i = R.id.click_for_pass
            if ((ViewFinder.findChildViewById(R.id.click_for_pass, inflate) as RelativeLayout?) == null) return@lookup
            i = R.id.connect_sug_view
            val connectSuggestion =
                ViewFinder.findChildViewById(R.id.connect_sug_view, inflate) as TextView? ?: return@lookup
            i = R.id.container_error
            if ((ViewFinder.findChildViewById(R.id.container_error, inflate) as RelativeLayout?) == null) return@lookup
            i = R.id.container_head
            if ((ViewFinder.findChildViewById(R.id.container_head, inflate) as RelativeLayout?) == null) return@lookup
            i = R.id.container_hotspot_details
            val hotspotDetails =
                ViewFinder.findChildViewById(R.id.container_hotspot_details, inflate) as RelativeLayout?
                    ?: return@lookup
            i = R.id.container_hotspot_status
            if ((ViewFinder.findChildViewById(R.id.container_hotspot_status, inflate) as LinearLayout?) == null) return@lookup
            i = R.id.coordinatorLayout
            if ((ViewFinder.findChildViewById(R.id.coordinatorLayout, inflate) as CoordinatorLayout?) == null) return@lookup
            i = R.id.error_message
            if ((ViewFinder.findChildViewById(R.id.error_message, inflate) as TextView?) == null) return@lookup
            i = R.id.fab_find
            val fabFind =
                ViewFinder.findChildViewById(R.id.fab_find, inflate) as FloatingActionButton? ?: return@lookup
            i = R.id.img_error
            val imgError = ViewFinder.findChildViewById(R.id.img_error, inflate) as ImageView? ?: return@lookup
            i = R.id.img_return
            val imgReturn = ViewFinder.findChildViewById(R.id.img_return, inflate) as ImageView? ?: return@lookup
            i = R.id.img_status
            val imgStatus = ViewFinder.findChildViewById(R.id.img_status, inflate) as ImageView? ?: return@lookup
            i = R.id.img_strength
            val imgStrength = ViewFinder.findChildViewById(R.id.img_strength, inflate) as ImageView? ?: return@lookup
            i = R.id.loading_progress_bar
            val progressBar =
                ViewFinder.findChildViewById(R.id.loading_progress_bar, inflate) as ProgressBar? ?: return@lookup
            i = R.id.txt_distancetime
            val txtDistanceTime =
                ViewFinder.findChildViewById(R.id.txt_distancetime, inflate) as TextView? ?: return@lookup
            i = R.id.txt_hotspot_name
            val txtHotspotName =
                ViewFinder.findChildViewById(R.id.txt_hotspot_name, inflate) as TextView? ?: return@lookup
            i = R.id.txt_notchecked
            if ((ViewFinder.findChildViewById(R.id.txt_notchecked, inflate) as TextView?) == null) return@lookup
            i = R.id.txt_offten_works
            if ((ViewFinder.findChildViewById(R.id.txt_offten_works, inflate) as TextView?) == null) return@lookup
            i = R.id.txt_status
            val txtStatus = ViewFinder.findChildViewById(R.id.txt_status, inflate) as TextView? ?: return@lookup
            i = R.id.txt_unlocked
            if ((ViewFinder.findChildViewById(R.id.txt_unlocked, inflate) as TextView?) == null) return@lookup

            // Building the binding only after every lookup succeeds means binding is either fully
            // populated or stays null.
            binding = FragmentMapBinding(
                inflate as ConstraintLayout,
                backArrow,
                filterSheetBinding,
                btnFilter,
                connectSuggestion,
                hotspotDetails,
                fabFind,
                imgError,
                imgReturn,
                imgStatus,
                imgStrength,
                progressBar,
                txtDistanceTime,
                txtHotspotName,
                txtStatus
            )
            try {
                // If the navigator lookup fails, navigator stays unassigned, and any later read of
                // it throws.
                navigator = NavControllerLookup.find(this)
            } catch (e: Exception) {
            }
            // Both events are logged each time the view is created, not once per fragment.
            logAnalyticsEvent(this, "wifi_find_free_hotspot")
            logAnalyticsEvent(this, "wifi_find_free_hotspot_map_view")
            return binding?.root
        }
        Errors.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i)))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Remove the OnBackPressedCallback to avoid attaching it to a destroyed view
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Stops location updates using the same callback instance that onViewCreated created; a
        // different instance would not be matched.
        mFusedLocationClient.removeLocationUpdates(mLocationUpdateCallback)
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // A dialog left showing across a pause or resume is always dismissed.
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.imgError?.setImageResource(R.drawable.ic_error_network)
        binding?.loadingProgressBar?.visibility = View.VISIBLE
        // The !! calls hold because onViewCreated only runs after onCreateView has returned a
        // view, which happens only once binding is set.
        mFilterView = binding?.filterSheet?.root!!
        mBtnprotected = binding?.filterSheet?.btnProtected!!
        mBtnstable = binding?.filterSheet?.btnStable!!
        mBtnpublic = binding?.filterSheet?.btnPublic!!
        mBtnall = binding?.filterSheet?.btnAll!!
        mBottomSheetBehavior = BottomSheetBehavior.from(mFilterView)
        val btnClose = mFilterView.findViewById<ImageView>(R.id.btn_close)
        btnClose.setOnClickListener(
            FilterClickListener(
                this,
                1
            )
        )
        if (this::mBottomSheetBehavior.isInitialized) {
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            val sheetCallback = ViewActionListener(1, this)
            // addBottomSheetCallback skips a callback that is already registered; a new instance
            // is created on every call, so it is always added.
            mBottomSheetBehavior.addBottomSheetCallback(sheetCallback)
        }
        binding?.backArrow?.setOnClickListener(
            FilterClickListener(
                this,
                2
            )
        )
        binding?.btnFilter?.setOnClickListener(
            FilterClickListener(
                this,
                3
            )
        )
        val smf = this.childFragmentManager.findFragmentById(R.id.mapfragment)!! as SupportMapFragment
        // The map request must run on the main thread, which is what the precondition message
        // enforces.
        // request the map; onMapReady is called once the map is there
        smf.getMapAsync(this)
        val fragmentActivity = requireActivity()
        // The location client is created after the map request. fetchLastLocation depends on this
        // assignment, whether it is called from onMapReady or from requestLocationAccess.
        this.mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(fragmentActivity)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(FragmentTask(this, null, 10))

        // onPause removes exactly this instance, so it must not be replaced while updates are
        // active.
        this.mLocationUpdateCallback =
            LocationCallbackHolder(
                1,
                this
            )
        mBtnprotected.setOnClickListener(FilterClickListener(this, 4))
        mBtnpublic.setOnClickListener(
            FilterClickListener(
                this,
                5
            )
        )
        mBtnstable.setOnClickListener(
            FilterClickListener(
                this,
                6
            )
        )
        mBtnall.setOnClickListener(FilterClickListener(this, 7))
        // "Click for password" on the card opens show password for the selected marker's hotspot.
        view.findViewById<View>(R.id.click_for_pass).setOnClickListener {
            val hotspot = selectedMarker?.tag as? NearbyHotspot ?: return@setOnClickListener
            findNavController().navigate(MapFragmentDirections.actionMapFragmentToShowPasswordFragment(hotspot.ssid, ShowPassWordFragment.WIFITYPE_NEARBY, hotspot))
        }
        // The find button goes to the drawn hotspot nearest to the user and opens its card.
        binding?.fabFind?.setOnClickListener {
            if (!this::mLastLocation.isInitialized) return@setOnClickListener
            val nearest = markers.filterNotNull().minByOrNull { GeoMath.distance(mLastLocation, it.position) } ?: return@setOnClickListener
            mMap.moveCamera(CameraUpdateFactory.newLatLng(nearest.position))
            onMarkerClick(nearest)
        }

        lifecycleScope.launch(block = MapStateTask(this, null, 1))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // to get the back event handle
        if (activity != null) {
            // The callback is registered with the activity as its lifecycle owner, which outlives
            // this view, so onDestroyView removes it by hand.
            backPressedCallback = BackPressCallback(this, 9)
            val activityA: ComponentActivity? = getActivity() as ComponentActivity?
            if (activityA != null) {
                val onBackPressedDispatcher: OnBackPressedDispatcher = activityA.onBackPressedDispatcher
                onBackPressedDispatcher.addCallback(activityA, backPressedCallback!!)
            }
        }
    }

    companion object {
        const val FILTER_ALL = 0

        @JvmStatic
        fun drawableToDescriptor(application: Application, i: Int): BitmapDescriptor? {
            // Throws if the resource has no drawable. Bounds are set to the intrinsic size so that
            // draw fills the whole bitmap.
            val drawable = application.getDrawable(i)!!
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // A zero width or height returns null, because Bitmap.createBitmap rejects zero
            // dimensions.
            return if (drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) {
                null
            } else {
                val createBitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                drawable.draw(Canvas(createBitmap))
                try {
                    // The factory is set up by MapsInitializer.
                    BitmapDescriptorFactory.fromBitmap(createBitmap)
                } catch (e: RemoteException) {
                    // A failed remote call returns null, so callers must allow for a missing
                    // descriptor.
                    RemoteCallErrors.handle(e)
                    null
                }
            }
        }
    }
}
