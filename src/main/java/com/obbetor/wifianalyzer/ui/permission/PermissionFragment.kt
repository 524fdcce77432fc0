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
import unnamed.AnalyticsChannel
import unnamed.AnalyticsLogger
import unnamed.AppInstance
import unnamed.AppRuntime
import unnamed.BackDispatcher
import unnamed.BackPressCallback
import unnamed.BackgroundTaskLambda
import unnamed.ClickActionListener
import unnamed.DefaultDispatchers
import unnamed.DispatchingLambda
import unnamed.FlowStateKeys
import unnamed.HiltPermissionFragmentBase
import unnamed.JsonUtils
import unnamed.LazyDelegates
import unnamed.LifecycleScopeProvider
import unnamed.MainDispatchers
import unnamed.MainTaskLambda
import unnamed.NavController
import unnamed.NavControllerLookup
import unnamed.PermissionFragmentBinding
import unnamed.PermissionResultLauncher
import unnamed.ResultContract
import unnamed.SharedPrefs
import unnamed.ViewModelDelegates
import unnamed.ViewModelProducer

class PermissionFragment : HiltPermissionFragmentBase() {
    private var permissionCallback: BackPressCallback? = null
    private var permissionHelper: SharedPrefs? = null
    lateinit var mNavController: NavController
    private var settingsHelper: FlowStateKeys?=null
    private val viewModel: MainViewModel by ViewModelDelegates.create(
        this,
        MainViewModel::class,
        ViewModelProducer(this, 0),
        ViewModelProducer(this, 1),
        ViewModelProducer(this, 2)
    )
    private val binding: PermissionFragmentBinding by LazyDelegates.create(DispatchingLambda(2, this))

    /**
     * Registered as a property initializer because AndroidX only accepts result registration
     * before the fragment reaches STARTED. The result handler re-checks the permissions rather
     * than reading the callback's result.
     */
    private val permissionLauncher: PermissionResultLauncher =
        registerForActivityResult(ResultContract(1)) {
            permissionHandler()
        }

    /**
     * Navigation happens only when both permissions are granted. A denial leaves the user on this
     * screen with no further action.
     */
    private fun permissionHandler() {
        if (hasLocationPermission()){
            mNavController.navigate(R.id.homeFragment, null, null)
        }
    }


    /**
     * Both fine and coarse must be granted, so a grant of approximate location alone returns
     * false. requireContext throws if the fragment is detached.
     */
    fun hasLocationPermission(): Boolean {

        return JsonUtils.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                JsonUtils.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mNavController is assigned here, so permissionHandler and onResume must not run before
        // onCreateView.
        mNavController = NavControllerLookup.find(this@PermissionFragment)


        return binding.root


    }

    override fun onDestroyView() {

        super.onDestroyView()
        if (MainActivity.paused) {


        }

        // release objects
        permissionCallback?.remove()
        // remove() unregisters the callback from the activity dispatcher. The callback was
        // registered against the activity, so it would otherwise outlive this view.
        permissionCallback?.setEnabled(false)
        permissionCallback = null


    }

    private lateinit var dialog: AlertDialog

    override fun onPause() {

        super.onPause()
        try {

            // dialog is lateinit, so reading it before assignment throws; the catch absorbs that
            // as well as any dismiss failure.
            dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {

        super.onResume()
        JsonUtils.logDebug(this,"rcDebugPermission:::" + hasLocationPermission() + " ")
        if (hasLocationPermission()) {

            val currentDestination = NavControllerLookup.find(this@PermissionFragment).backStack.currentEntry()




            // Navigates only while this screen is the current back stack entry, so a resume after
            // leaving does not push home again.
            if (currentDestination == null || currentDestination.destination.id != R.id.permissionFragment) {
                return

            } else {
                if (hasLocationPermission()) {
                    AnalyticsLogger.logEvent(AnalyticsChannel.DEFAULT, "location_permission_allowed")

                } else {
                    AnalyticsLogger.logEvent(AnalyticsChannel.DEFAULT, "location_permission_un_allowed")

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
            val dispatcher: BackDispatcher = activity.g()
            // The !! relies on the callback having been created under the same non-null activity
            // check above.
            dispatcher.addCallback(activity, permissionCallback!!)
        }

        if (MainActivity.paused) {


        }

        // Bound to the view lifecycle scope, so it is cancelled when the view is destroyed.
        AppRuntime.launch(
            LifecycleScopeProvider.scopeOf(viewLifecycleOwner),
            MainDispatchers.main,
            MainTaskLambda(2, null, 4),
            2
        )



        binding.button.setOnClickListener(ClickActionListener(1, this))



        // Unlike the launch above, this one is not tied to viewLifecycleOwner, so destroying the
        // view does not cancel it.
        AppRuntime.launch(AppInstance.createScope(DefaultDispatchers.io), null, BackgroundTaskLambda(this@PermissionFragment, null, 10), 3)




    }



}
