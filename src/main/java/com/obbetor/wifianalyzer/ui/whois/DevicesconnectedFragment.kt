/*
 * Shows one category of devices on the current Wi-Fi network (online, offline, strangers or
 * known), chosen by the navigation argument type. Online and offline lists come straight from the
 * navigation arguments, while the stranger and known lists are read from the repository's DAO on
 * the IO dispatcher for the current SSID. Tapping a row in the online adapter flips the device's
 * known flag, both through the view model and in the shown list. The known adapter's rename dialog
 * edits the name locally and saves it through the view model. onResume leaves for the permission
 * screen whenever a location permission is missing, and the lateinit fields are filled in
 * onCreateView and onViewCreated before the listeners can use them.
 */
package com.obbetor.wifianalyzer.ui.whois

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.obbetor.wifianalyzer.models.WhoisDevice
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import t4.NativeAdLoader
import u1.setOnSafeClickListener
import v4.KnownDevicesAdapter
import v4.OnlineDevicesAdapter
import v5.BaseFragment
import v5.DevicesconnectedFragmentArgs
import x4.FragmentDevicesconnectedBinding
import a2.DeviceRepository
import qa.AdHolder

class DevicesconnectedFragment : BaseFragment() {

    /**
     * Assigned in onCreateView from requireContext. onResume, the layout managers and the rename
     * dialog builder all read it, so nothing may touch it before onCreateView has run.
     */
    lateinit var mContext: Context
    private val renameListener =
        object : KnownDevicesAdapter.OnRenameClickListener {
            // Opens a custom dialog filled in with the current name. Done compares the edited text
            // with the original, and only when they differ does it replace the row at position
            // with a renamed copy and save it through the view model. Cancel, or an unchanged
            // name, just dismisses the dialog.
            override fun onRename(
                item: WhoisDevice,
                position: Int
            )
            {
                val v = layoutInflater.inflate(R.layout.dialog_renamebrand, null)
                val editText = v.findViewById<EditText>(R.id.edt_devicename)
                editText.setText(item.devicename)
                // At click time the dialog field holds the dialog built further down in this
                // method.
                v.findViewById<TextView>(R.id.btn_Cancel).setOnSafeClickListener(activity) {
                    dialog?.dismiss()
                }
                v.findViewById<TextView>(R.id.btn_done).setOnSafeClickListener(activity) {
                    val deviceName = editText.text.toString()
                    val editedDevice = item.devicename
                    // Check if the deviceName has changed
                    if (deviceName != editedDevice) {
                        // Update the deviceName
                        val updatedItem = item.copy(devicename = deviceName)
                        lifecycleScope.launch {
                            // Editing a copy leaves currentList itself untouched and passes
                            // submitList a different list instance. position was captured when the
                            // dialog opened, so it must still point at the same item.
                            val list = knownAdapter.currentList.toMutableList()
                            list[position] = list[position].copy(devicename = deviceName)
                            knownAdapter.submitList(list)
                            // Rebinds the edited row at once, in addition to the list that was
                            // just submitted.
                            knownAdapter.notifyItemChanged(position)
                            viewModel.saveKnownDevice(
                                updatedItem,
                                activity!!
                            )

                        }
                    }
                    dialog?.dismiss()
                }
                // Kept in a field so the Cancel and Done lambdas above can dismiss it; each rename
                // replaces the previous reference.
                dialog =
                    AlertDialog.Builder(mContext).setView(v).create()

                dialog?.apply {
                    // A transparent window background lets the custom layout's own shape show
                    // instead of the default dialog frame.
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                    show()
                }
                logEvent("wiunw_known_rename_clicked")
            }
        }
    private val knownAdapter: KnownDevicesAdapter by lazy { KnownDevicesAdapter(renameListener) }

    private val onlineClickListener =
        object : OnlineDevicesAdapter.OnItemClickListener {
            // Builds a copy of the tapped device with isknown inverted and passes it to
            // toggleKnown on the view model scope's IO dispatcher, then mirrors the flip in the
            // shown list. For example, a row with isknown=false is sent as isknown=true.
            override fun onItemClick(
                item: WhoisDevice,
                position: Int,
            ) {
                logEvent("wiunw_online_stranger_clicked")
                val type = args.type
                // The arguments are positional in WhoisDevice's constructor order, and isknown is
                // the only value that changes.
                val check = WhoisDevice(
                    item.ipaddress,
                    item.ssid,
                    item.macaddress,
                    item.devicename,
                    !item.isknown,
                    item.isonline
                )
                viewModel.run {
                    viewModelScope.launch(Dispatchers.IO) {
                        toggleKnown(check)
                    }
                }
                // 1: online, 2: offline, 3: strangers
                when (type) {
                    1 -> {
                        // Types 1 and 2 change the item held by currentList directly and resubmit
                        // that same list. The notifyItemChanged call after the when is what
                        // rebinds the row.
                        val updatedList = onlineAdapter.currentList
                        updatedList[position].isknown = !item.isknown
                        onlineAdapter.submitList(updatedList)
                    }

                    2 -> {
                        val updatedList = onlineAdapter.currentList
                        updatedList[position].isknown = !item.isknown
                        onlineAdapter.submitList(updatedList)
                    }

                    3 -> {
                        // The copy holds the same element objects, so flipping the flag here also
                        // changes the item inside currentList, even though no list is submitted.
                        val updatedList = onlineAdapter.currentList.toMutableList()
                        updatedList[position].isknown = !updatedList[position].isknown
                    }

                    else -> {
                        // Unknown types return before notifyItemChanged, although toggleKnown has
                        // already been launched for them.
                        return
                    }
                }

                onlineAdapter.notifyItemChanged(position)

            }

        }
    /**
     * Created on first access and wired to the click listener above; it is shared by the online,
     * offline and stranger sections.
     */
    private val onlineAdapter: OnlineDevicesAdapter by lazy {
        OnlineDevicesAdapter(
            onlineClickListener
        )
    }

    /**
     * Inflated once, on first access, with the fragment's layoutInflater; onCreateView returns its
     * root.
     */
    private val binding: FragmentDevicesconnectedBinding by lazy {
        val inflate = FragmentDevicesconnectedBinding.inflate(layoutInflater)
        inflate
    }
    private val args: DevicesconnectedFragmentArgs by navArgs()
    private val viewModel by viewModels<WhoIsUsingWifiViewModel>()
    /**
     * Its deviceDao supplies the stranger and known lists in onViewCreated.
     */
    @Inject
    lateinit var mRepo: DeviceRepository
    /**
     * Set from args.wifiname in onViewCreated before the DAO queries read it.
     */
    lateinit var mSSID: String
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come before every other step that reads mContext.
        mContext = requireContext()
        logEvent("wiunw_online_opened")
        (activity as? MainActivity)?.openScreen("connected_devices_fragment")
        binding.iconContainer.setBackgroundResource(R.drawable.ic_bg_logo_icon)
        return binding.root
    }

    /**
     * Checked on every resume, so the screen is left whenever fine or coarse location is not
     * granted. For example, fine granted with coarse denied still redirects.
     */
    override fun onResume() {
        super.onResume()
        val fine = ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val coarse = ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (!(fine == PackageManager.PERMISSION_GRANTED && coarse == PackageManager.PERMISSION_GRANTED)) {
            val currentDestinationId = findNavController().currentDestination?.id
            // Navigates only while this fragment is the current destination, so popping to
            // mainFragment and opening permissionFragment happens from this screen alone.
            if (currentDestinationId == R.id.devicesconnectedFragment) {
                // Clear the stack up to and including the main screen
                findNavController().popBackStack(R.id.mainFragment, true)
                findNavController().navigate(R.id.permissionFragment)
            }
        }
    }

    override fun onViewCreated(v: View, s: Bundle?) {
        super.onViewCreated(v, s)
        // Copy of the device array from the navigation arguments, used only by the online and
        // offline sections.
        val list = args.listDevices.toList()
        // The empty handler swallows exceptions thrown in the stranger and known loading
        // coroutines, so a failed query leaves the list and the placeholder unchanged instead of
        // crashing.
        val exceptionHandler by lazy {
            CoroutineExceptionHandler { _, _ ->
            }
        }


        binding.txtConnectedDevices.text = "${args.title} Devices Connected"
        binding.txtHotspotName.text = args.wifiname
        mSSID = args.wifiname

        // The native ad is shown only when a NativeAdLoader instance exists. AdHolder.loader is
        // created once from a MainActivity and reused after that.
        if (NativeAdLoader.instance != null) {
            activity?.let { activity ->
                binding.layoutNativeAds.run {
                    if (activity is MainActivity && AdHolder.loader == null) {
                        AdHolder.loader = NativeAdLoader(activity)
                    }
                    AdHolder.loader?.showNativeAd(
                        parentNativeContainer,
                        admobNativeContainer,
                        112,
                        "Inner"
                    )
                }
            }
        } else {
            binding.layoutNativeAds.parentNativeContainer.visibility = View.GONE
        }
        // The preload runs whichever ad branch was taken above.
        NativeAdLoader.Helper.preloadNativeAd(
            requireContext(),
            requireContext().getString(R.string.data_usage_native),
            "Inner"
        )

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.nullableState.observe(viewLifecycleOwner) {
                }
            }
        }

        val type = args.type
        // 1: online, 2: offline, 3: strangers, 4: known
        when (type) {
            1 -> {
                binding.txtSectionName.text = getString(R.string.online_devices)
                // The layout manager and adapter are set only for a non-empty list. An empty one
                // hides the ad container and shows the placeholder text instead.
                if (list.isNotEmpty()) {
                    binding.recyclerviewDevices.layoutManager = LinearLayoutManager(mContext)
                    binding.recyclerviewDevices.adapter = onlineAdapter
                    onlineAdapter.submitList(list)
                    binding.notItemPlaceHolder.visibility = View.GONE
                } else {
                    binding.layoutNativeAds.parentNativeContainer.visibility = View.GONE
                    binding.notItemPlaceHolder.visibility = View.VISIBLE
                    binding.notItemPlaceHolder.text = "No Online devices available"
                }
            }

            3 -> {
                binding.txtSectionName.text = getString(R.string.stranger_devices)
                binding.recyclerviewDevices.layoutManager = LinearLayoutManager(mContext)
                binding.recyclerviewDevices.adapter = onlineAdapter
                // The query runs on the IO dispatcher and its result is applied back on Main;
                // false is passed for the stranger list.
                CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                    val list1 = withContext(Dispatchers.IO) { mRepo.deviceDao.showListKnownDevices(mSSID, false) }
                    if (list1.isNotEmpty()) {
                        onlineAdapter.submitList(list1)
                        binding.notItemPlaceHolder.visibility = View.GONE
                    } else {
                        binding.layoutNativeAds.parentNativeContainer.visibility = View.GONE
                        binding.notItemPlaceHolder.visibility = View.VISIBLE
                        binding.notItemPlaceHolder.text = getString(R.string.nostrangedevicesavailable)
                    }
                }
            }

            4 -> {
                binding.txtSectionName.text = getString(R.string.known_devices)
                binding.recyclerviewDevices.layoutManager = LinearLayoutManager(mContext)
                binding.recyclerviewDevices.adapter = knownAdapter
                CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                    // true is passed for the known list, which is bound to knownAdapter so its
                    // rows offer the rename action.
                    val list1 = withContext(Dispatchers.IO) { mRepo.deviceDao.showListKnownDevices(mSSID, true) }
                    if (list1.isNotEmpty()) {
                        knownAdapter.submitList(list1)
                        binding.notItemPlaceHolder.visibility = View.GONE
                    } else {
                        binding.layoutNativeAds.parentNativeContainer.visibility = View.GONE
                        binding.notItemPlaceHolder.visibility = View.VISIBLE
                        binding.notItemPlaceHolder.text = getString(R.string.noknowndevicesavailable)
                    }
                }
            }

            2 -> {
                binding.txtSectionName.text = getString(R.string.offline_devices)
                // Same flow as the online section, differing only in the heading and placeholder
                // text.
                if (list.isNotEmpty()) {
                    binding.recyclerviewDevices.layoutManager = LinearLayoutManager(mContext)
                    binding.recyclerviewDevices.adapter = onlineAdapter
                    onlineAdapter.submitList(list)
                    binding.notItemPlaceHolder.visibility = View.GONE
                } else {
                    binding.layoutNativeAds.parentNativeContainer.visibility = View.GONE
                    binding.notItemPlaceHolder.visibility = View.VISIBLE
                    binding.notItemPlaceHolder.text = getString(R.string.noofflinedevicesavailable)
                }
            }

            else -> {

            }

        }
    }



    /**
     * Forwards the event to MainActivity's logEvent; it does nothing when the activity is null or
     * of another type.
     */
    fun logEvent(event: String) {
        (activity as? MainActivity)?.logEvent(event)
    }




}
