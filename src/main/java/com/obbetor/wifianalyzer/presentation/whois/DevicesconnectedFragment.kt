/*
 * Shows one section of devices on the current Wi-Fi network: online, offline, stranger or known,
 * chosen by the sectiontype navigation argument. The online and offline sections show the device
 * array passed in the arguments. The stranger and known sections start a background load in the
 * view model and show what its unknownDevices or knownDevices flow emits while the view is
 * started. A toggle tap builds a copy of the device with isknown flipped, saves it through the
 * view model and updates the row on screen. A native ad can appear only above argument lists of
 * three or more devices, and onResume leaves for the permission screen when either location
 * permission is missing.
 */
package com.obbetor.wifianalyzer.presentation.whois

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.getAllKnownDevices
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.getAllUnknownDevices
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.updateDevice
import com.obbetor.wifianalyzer.models.WhoisDevice
import com.google.android.gms.ads.nativead.NativeAd
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FragmentDevicesconnectedBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.BackPressCallback
import unnamed.BillingUtils
import unnamed.ConnectedDevicesArgs
import unnamed.DeviceListAdapter
import unnamed.KnownDevicesAdapter
import unnamed.LaunchKt
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.logAnalyticsEvent

@AndroidEntryPoint
class DevicesconnectedFragment : Hilt_DevicesconnectedFragment(), NativeAdCallback {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before that
     * call.
     */
    private lateinit var binding: FragmentDevicesconnectedBinding
    /**
     * Taken from requireContext in onCreateView and used for the permission checks and the layout
     * managers.
     */
    lateinit var mContext: Context
    var dialog: AlertDialog? = null
    /**
     * Copied from the wifiname argument in onViewCreated and passed to the view model loads for
     * the stranger and known sections.
     */
    private lateinit var hotspotName: String
    /**
     * Created in onViewCreated with section code 3, then removed and nulled in onDestroyView so
     * each new view registers one callback of its own.
     */
    private var onBackPressedCallback: BackPressCallback? = null

    @Inject
    lateinit var mRepo: WhoisDeviceRepo

    val viewModel by viewModels<WhoIsUsingWifiViewModel>()

    private val args: ConnectedDevicesArgs by navArgs()

    /**
     * Always passes list type 4, which matches no branch in toggleKnownDevice, so a tap in the
     * known list only saves the change through the view model.
     */
    private val onKnownDeviceToggle = { device: WhoisDevice, position: Int ->
        toggleKnownDevice(device, position, 4)
    }

    val knownDevicesAdapter: KnownDevicesAdapter by lazy {
        KnownDevicesAdapter(onKnownDeviceToggle)
    }

    /**
     * Forwards the listType the adapter supplies; onViewCreated sets that adapter's listType to
     * the section type.
     */
    private val onDeviceToggle = { device: WhoisDevice, position: Int, listType: Int ->
        toggleKnownDevice(device, position, listType)
    }

    private val devicesAdapter: DeviceListAdapter by lazy {
        DeviceListAdapter(onDeviceToggle)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Inflated with the fragment's own layoutInflater; the inflater and container parameters
        // are not used.
        binding = FragmentDevicesconnectedBinding.inflate(layoutInflater)
        mContext = requireContext()

        (this.activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        logAnalyticsEvent("wiunw_online_opened")
        logAnalyticsEvent("connected_devices_fragment")
        binding.iconContainer.setBackgroundResource(R.drawable.ic_bg_logo_icon)

        return binding.root
    }

    /**
     * Both ad containers are hidden when BillingUtils reports purchases, or when no network has
     * Wi-Fi, cellular or Ethernet transport. A missing active network or null capabilities counts
     * as no connection.
     */
    private fun showNativeAdIfConnected() {
        val activity = activity ?: return

        if (!BillingUtils.hasPurchases) {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val capabilities = network?.let { cm.getNetworkCapabilities(it) }

            val hasConnection = capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )

            if (hasConnection) {
                Log.d("native_ad_log", "ifhomecalls")

                showNativeAdSlot(activity)
                return
            }
        }

        Log.d("native_ad_log", "elsehomecalls")
        binding.nativeAdContainer1.visibility = View.GONE
        binding.nativeAdContainer.visibility = View.GONE
    }

    private fun showNativeAdSlot(activity: FragmentActivity) {

        // Variant 1 uses nativeAdContainer1 and any other value uses nativeAdContainer, the same
        // choice showNativeAdSlotIfNeeded makes when showing a container.
        val isFirst = LaunchKt.nativeAdVariant == 1
        val targetView = if (isFirst) binding.nativeAdContainer1 else binding.nativeAdContainer
        val adContainer = targetView.adFrame

        // Takes the target view and its ad frame, a layout style, a string resource, three
        // resource colors and a button color parsed from LaunchKt.nativeAdButtonColor;
        // Color.parseColor throws if that string is not a valid color.
        val adPlacement = AdConfigurations(
            targetView,
            adContainer,
            AdLayoutStyle.SEVEN_B,
            activity.getString(R.string.data_usage_native),
            activity.getColor(R.color.primary_ad_color),
            activity.getColor(R.color.text_color),
            activity.getColor(R.color.text_color),
            Color.parseColor(LaunchKt.nativeAdButtonColor),
        )

        val adsManager = NativeAdManager(activity)
        // The completion lambda ignores both of its arguments.
        adsManager.showNativeAd(
            "Signals_Strength_Screen",
            adPlacement
        ) { _, _ -> }

    }

    /**
     * Rebuilds the same placement as showNativeAdSlot, so the loaded ad fills whichever container
     * the current variant selects.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val activity = activity ?: return
        val isFirst = LaunchKt.nativeAdVariant == 1
        val targetView = if (isFirst) binding.nativeAdContainer1 else binding.nativeAdContainer
        val adContainer = targetView.adFrame

        val adPlacement = AdConfigurations(
            targetView,
            adContainer,
            AdLayoutStyle.SEVEN_B,
            activity.getString(R.string.data_usage_native),
            activity.getColor(R.color.primary_ad_color),
            activity.getColor(R.color.text_color),
            activity.getColor(R.color.text_color),
            Color.parseColor(LaunchKt.nativeAdButtonColor),
        )
        NativeAdManager(activity).populateAdView("connected_devices", ad, adPlacement)
    }

    /**
     * Hides both containers whatever the variant, since either one may have been made visible.
     */
    override fun onNativeAdFailed() {
        binding.nativeAdContainer1.visibility = View.GONE
        binding.nativeAdContainer.visibility = View.GONE
    }

    override fun onNativeAdShown() {
        // Drops the app-wide reference once an ad is shown, so later ad events no longer reach
        // this fragment.
        BaseApp.instance.nativeAdCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        // Clearing the app-wide callback here stops BaseApp from pointing at this fragment after
        // its view is gone.
        BaseApp.instance.nativeAdCallback = null
    }

    override fun onResume() {
        super.onResume()
        activity
        // Without location permission this screen cannot work, so hand over to the permission screen
        if (ContextCompat.checkSelfPermission(mContext, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(mContext, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED
        ) {
            // Acts only when this fragment is the current destination. The inclusive popBackStack
            // removes mainFragment and everything above it before the permission screen opens.
            val currentEntry = findNavController().currentBackStackEntry
            if (currentEntry != null && currentEntry.destination.id == R.id.devicesconnectedFragment) {
                findNavController().popBackStack(R.id.mainFragment, true)
                findNavController().navigate(R.id.permissionFragment, null, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Both texts come straight from the navigation arguments; for example, connectedDevices 5
        // shows "5 Devices Connected".
        binding.txtConnectedDevices.text = "${args.connectedDevices} Devices Connected"
        binding.txtHotspotName.text = args.wifiname

        binding.backArrow.setOnClickListener {
            findNavController().popBackStack()
        }


        if (activity != null) {
            onBackPressedCallback = BackPressCallback(this, 3)
        }
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            activity!!,
            onBackPressedCallback!!
        )


        // Registered here so that later ad events through BaseApp reach this fragment's
        // onNativeAdLoaded and onNativeAdFailed.
        BaseApp.instance.nativeAdCallback = this

        hotspotName = args.wifiname
        // Only sections 1 and 2 show this list; sections 3 and 4 take their devices from the view
        // model.
        val deviceList = args.listDevices.toList()
        // One Job shared by both background loads below, created on first use.
        val job by lazy { Job() }


        // The stranger and known lists show what the view model loads for this network.
        devicesAdapter.listType = args.sectiontype
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and runs the
        // block again on the next start. Sections 1 and 2 start no collector.
        LaunchKt.launch(lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                when (args.sectiontype) {
                    3 -> viewModel.unknownDevices.collect { devices ->
                        devicesAdapter.setDevices(devices)
                        // The placeholder is visible only for an empty emission, and its text is
                        // reset on every emission.
                        binding.notItemPlaceHolder.visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
                        binding.notItemPlaceHolder.text = getString(R.string.nostrangedevicesavailable)
                    }
                    4 -> viewModel.knownDevices.collect { devices ->
                        knownDevicesAdapter.submitList(devices)
                        binding.notItemPlaceHolder.visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
                        binding.notItemPlaceHolder.text = getString(R.string.noknowndevicesavailable)
                    }
                }
            }
        }

        // Section codes are 1 online, 2 offline, 3 stranger and 4 known; any other value leaves
        // the title and list unset.
        when (args.sectiontype) {
            1 -> {
                binding.txtSectionName.text = getString(R.string.online_devices)
                when {
                    deviceList.isEmpty() -> {
                        binding.notItemPlaceHolder.visibility = View.VISIBLE
                        binding.notItemPlaceHolder.text = "No Online devices available"
                    }

                    else -> {
                        setupRecycler(deviceList, binding.recyclerviewDevices, devicesAdapter)
                        Log.d("mOnlineAdapter_list", "onViewCreated: ${deviceList.size}")

                        binding.notItemPlaceHolder.visibility = View.GONE
                    }
                }
            }

            2 -> {
                binding.txtSectionName.text = getString(R.string.offline_devices)

                when {
                    deviceList.isEmpty() -> {
                        binding.notItemPlaceHolder.visibility = View.VISIBLE
                        binding.notItemPlaceHolder.text = getString(R.string.noofflinedevicesavailable)
                    }

                    else -> {
                        setupRecycler(deviceList, binding.recyclerviewDevices, devicesAdapter)
                        binding.notItemPlaceHolder.visibility = View.GONE
                    }
                }
            }

            4 -> {

                binding.txtSectionName.text = getString(R.string.known_devices)
                binding.recyclerviewDevices.layoutManager =
                    LinearLayoutManager(mContext)
                binding.recyclerviewDevices.adapter = knownDevicesAdapter

                // The view model is taken here on the main thread: made first on the background
                // thread, it would race the collector above and be made twice.
                val model = viewModel
                LaunchKt.launch(CoroutineScope(Dispatchers.Default + job)) {
                    model.getAllKnownDevices(hotspotName)
                }
            }

            3 -> {
                binding.txtSectionName.text = getString(R.string.stranger_devices)
                binding.recyclerviewDevices.layoutManager =
                    LinearLayoutManager(mContext)
                binding.recyclerviewDevices.adapter = devicesAdapter
                val model = viewModel
                // Same background pattern as section 4; the unknownDevices collector started above
                // shows the results.
                LaunchKt.launch(CoroutineScope(Dispatchers.Default + job)) {
                    model.getAllUnknownDevices(hotspotName)
                }
            }
        }

    }

    /**
     * Only sections 1 and 2 call this; it attaches the adapter before filling it with the argument
     * list.
     */
    private fun setupRecycler(
        list: List<WhoisDevice>,
        recycler: RecyclerView,
        adapter: DeviceListAdapter,
    ) {
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = adapter

        // The ad slot is shown only for three or more devices. With two devices, both container
        // visibilities stay untouched and no ad is requested.
        if (list.size >= 3) {
            // Order matters: this call makes the chosen container visible first, then
            // showNativeAdIfConnected may hide both again when there are purchases or no
            // connection.
            showNativeAdSlotIfNeeded()
            showNativeAdIfConnected()
        }
        adapter.setDevices(list)

    }


    private fun showNativeAdSlotIfNeeded() {
        if (LaunchKt.nativeAdVariant == 1) {
            binding.nativeAdContainer1.visibility = View.VISIBLE
            binding.nativeAdContainer.visibility = View.GONE
            return
        }
        binding.nativeAdContainer.visibility = View.VISIBLE
        binding.nativeAdContainer1.visibility = View.GONE
    }


    /**
     * Builds a new WhoisDevice with isknown flipped and the other five fields copied, then saves
     * it on a background dispatcher. It mirrors the flip in the adapter's current list by
     * position, without waiting for the save to finish.
     */
    fun toggleKnownDevice(
        selectedDevice: WhoisDevice,
        position: Int,
        listType: Int,
    ) {

        val updateDevice = WhoisDevice(
            ipaddress = selectedDevice.ipaddress,
            ssid = selectedDevice.ssid,
            macaddress = selectedDevice.macaddress,
            devicename = selectedDevice.devicename,
            isknown = !selectedDevice.isknown,
            isonline = selectedDevice.isonline
        )

        // viewModelScope outlives the fragment's view, so the save keeps running if the user
        // leaves this screen.
        LaunchKt.launch(viewModel.viewModelScope, Dispatchers.Default) {
            viewModel.updateDevice(updateDevice)
        }

        // There is no branch for list type 4 (the known list), so for it only the save above runs.
        when (listType) {
            3 -> {
                // The position must be a valid index in the adapter's current list, or the
                // indexing throws.
                val list = devicesAdapter.differ.currentList.toMutableList()
                list[position].isknown = !list[position].isknown
                devicesAdapter.notifyItemChanged(position)
            }

            1 -> {
                val list = devicesAdapter.differ.currentList
                // Sets isknown to the negation of the tapped device's value, the same value saved
                // above, instead of toggling the stored value.
                list[position].isknown = !selectedDevice.isknown
                // Hands the same list back to the adapter, then marks only this row as changed.
                devicesAdapter.setDevices(list);
                devicesAdapter.notifyItemChanged(position)
            }

            // Handled the same way as the online list in branch 1.
            2 -> {
                val list = devicesAdapter.differ.currentList
                list[position].isknown = !selectedDevice.isknown
                devicesAdapter.setDevices(list);
                devicesAdapter.notifyItemChanged(position)
            }
        }

    }


}
