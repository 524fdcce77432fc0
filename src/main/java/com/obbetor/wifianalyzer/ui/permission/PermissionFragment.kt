/*
 * Shows a screen that asks for location access and moves to the home destination once both fine
 * and coarse location are granted. The grant is checked in two places: the result callback of
 * permissionLauncher, and onResume, which runs again each time the fragment comes back, such as
 * after the settings page opened by openAppSettings. onCreateView resolves mNavController before
 * either path can navigate. onViewCreated registers a back-press callback with the activity's
 * dispatcher, which onDestroyView removes again, and wires the allow button and a background task
 * on the IO dispatcher.
 */
package com.obbetor.wifianalyzer.ui.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import com.obbetor.wifianalyzer.R
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.obbetor.wifianalyzer.databinding.FragmentPermissionBinding
import com.obbetor.wifianalyzer.helpers.MySettings
import javax.inject.Inject
import unnamed.AnalyticsLogger
import unnamed.AppRuntime
import unnamed.BackPressCallback
import unnamed.BackgroundTaskLambda
import unnamed.ClickActionListener
import unnamed.DebugLog
import unnamed.HiltPermissionFragmentBase
import unnamed.NavControllerLookup
import unnamed.ResultContract
import unnamed.SharedPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PermissionFragment : HiltPermissionFragmentBase() {
    /**
     * Created in onViewCreated and registered with the activity's dispatcher; onDestroyView
     * removes it and drops the reference.
     */
    private var permissionCallback: BackPressCallback? = null
    /**
     * Backing cache for sharedPref: the first read builds a SharedPrefs from the current context
     * and stores it here, so later reads reuse that instance.
     */
    var permissionHelper: SharedPrefs? = null

    /** The "wifiPref" preferences (BackgroundTaskLambda loads them off the main thread). */
    val sharedPref: SharedPrefs
        get() = permissionHelper ?: SharedPrefs(requireContext()).also { permissionHelper = it }
    /**
     * Assigned in onCreateView; permissionHandler and onResume navigate through it, so neither may
     * run before the view is created.
     */
    lateinit var mNavController: NavController
    @Inject
    lateinit var mSettings: MySettings
    private val viewModel: MainViewModel by viewModels()
    /**
     * Inflated on first access with the fragment's own layoutInflater and no parent, then kept for
     * the fragment's lifetime, so every onCreateView returns this same root.
     */
    private val binding: FragmentPermissionBinding by lazy { FragmentPermissionBinding.inflate(layoutInflater) }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created; whatever the result, the callback only rechecks the
     * permissions.
     */
    val permissionLauncher =
        registerForActivityResult(ResultContract(0)) {
            permissionHandler()
        }

    /**
     * Navigates home only when both permissions are granted; on a refusal the user stays on this
     * screen.
     */
    private fun permissionHandler() {
        if (hasLocationPermission()){
            mNavController.navigate(R.id.homeFragment, null, null)
        }
    }


    /**
     * True only when both fine and coarse location are granted; either one alone gives false.
     */
    fun hasLocationPermission(): Boolean {

        return DebugLog.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                DebugLog.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mNavController = NavControllerLookup.find(this@PermissionFragment)


        return binding.root


    }

    override fun onDestroyView() {

        super.onDestroyView()
        if (MainActivity.paused) {


        }

        // release objects
        permissionCallback?.remove()
        // Disabling and clearing the reference after remove ensures the destroyed view's callback
        // can no longer handle back presses.
        permissionCallback?.isEnabled = false
        permissionCallback = null


    }

    private lateinit var dialog: AlertDialog

    /** Opens this app's page in the system settings, where location can be allowed. */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a "package:" URI with this app's package name so the settings intent opens this
        // app's details page.
        intent.data = Uri.fromParts("package", requireContext().packageName, null)
        startActivity(intent)
    }

    override fun onPause() {

        super.onPause()
        try {

            // If dialog was never assigned, reading the lateinit property throws, and the empty
            // catch lets onPause finish normally.
            dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {

        super.onResume()
        DebugLog.logDebug(this,"rcDebugPermission:::" + hasLocationPermission() + " ")
        if (hasLocationPermission()) {

            // Looked up fresh from the fragment rather than taken from mNavController.
            val currentDestination = NavControllerLookup.find(this@PermissionFragment).currentBackStackEntry




            // Navigates only while this fragment is the current destination; with an empty back
            // stack or another screen on top, onResume does nothing.
            if (currentDestination == null || currentDestination.destination.id != R.id.permissionFragment) {
                return

            } else {
                if (hasLocationPermission()) {
                    AnalyticsLogger.logEvent(this, "location_permission_allowed")

                } else {
                    AnalyticsLogger.logEvent(this, "location_permission_un_allowed")

                }

                if (MainActivity.paused) {


                }
                mNavController.navigate(R.id.homeFragment, null, null)

            }


        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(activity!=null){
            permissionCallback  = BackPressCallback(this@PermissionFragment,11)
        }




        var activity: ComponentActivity? = getActivity()
        if (activity != null) {
            val dispatcher = activity.onBackPressedDispatcher
            // The callback is bound to the activity's lifecycle, not the view's, which is why
            // onDestroyView must remove it by hand.
            dispatcher.addCallback(activity, permissionCallback!!)
        }

        if (MainActivity.paused) {


        }

        binding.btnAllowpermission.setOnClickListener(ClickActionListener(1, this))



        // Not tied to viewLifecycleOwner, so destroying the view does not cancel it.
        AppRuntime.launch(CoroutineScope(Dispatchers.IO), null, BackgroundTaskLambda(this@PermissionFragment, null, 10), 3)




    }



}
