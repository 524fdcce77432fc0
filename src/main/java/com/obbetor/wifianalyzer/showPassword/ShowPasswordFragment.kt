/*
 * Shows the network name passed in the fragment arguments and offers three actions: the back arrow
 * pops the navigation back stack, viewPassword opens a dialog with a generated 8-character string,
 * and tvDisconnect opens the system Wi-Fi settings. onCreateView checks each layout view in turn
 * and keeps five of them in binding, or reports the first missing ID through ErrorReporter.fail
 * and returns no view. onViewCreated dereferences binding with !!, so it relies on onCreateView
 * having succeeded. onPause dismisses any dialog still showing, and onDestroyView clears binding
 * and unregisters the back-press callback.
 */
package com.obbetor.wifianalyzer.showPassword

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.ui.MainActivity
import com.google.android.material.appbar.AppBarLayout
import com.obbetor.wifianalyzer.R
import unnamed.BackPressCallback
import unnamed.BaseFragment
import unnamed.DebugLog
import unnamed.DialogBinding
import unnamed.ErrorReporter
import unnamed.Random2
import unnamed.ViewFinder

class ShowPasswordFragment : Fragment() {
    /**
     * Set only when onCreateView finds every view, and cleared in onDestroyView, so it is non-null
     * only while the view exists.
     */
    private var binding: BaseFragment? = null
    /**
     * Created and registered in onViewCreated, then removed and nulled in onDestroyView so it does
     * not outlive the view.
     */
    private var backPressedCallback: BackPressCallback? = null
    /**
     * Like passwordDialog, wifiDialog and errorDialog are dismissed in onPause if they are
     * showing.
     */
    var wifiDialog: Dialog? = null
    var errorDialog: Dialog? = null
    /**
     * Overwritten each time showPasswordDialog runs, so onPause and the cross button reach only
     * the latest dialog.
     */
    var passwordDialog: Dialog? = null


    /**
     * Does nothing when the fragment has no activity; otherwise inflates the dialog layout, fills
     * the password text and wires the copy and close buttons.
     */
    fun showPasswordDialog() {
        DebugLog.log(this, "debugDialog 1")

        activity?.let { activity ->
            val dialogView = layoutInflater.inflate(R.layout.show_password_dialog, null, false)
            // Look up the dialog's views; the first missing one is reported below
            var missingId = R.id.btnCopy
            // The loop body runs once; any break skips the return and falls through to the error
            // report with missingId naming the view that failed.
            bind@ do {
                val btnCopy = ViewFinder.find(R.id.btnCopy, dialogView) as TextView? ?: break@bind
                missingId = R.id.cross
                val cross = ViewFinder.find(R.id.cross, dialogView) as ImageView? ?: break@bind
                missingId = R.id.disclaimer
                // disclaimer and viewPassword are looked up only to confirm they exist and are not
                // kept.
                ViewFinder.find(R.id.disclaimer, dialogView) as TextView? ?: break@bind
                missingId = R.id.password
                val password = ViewFinder.find(R.id.password, dialogView) as TextView? ?: break@bind
                missingId = R.id.viewPassword
                ViewFinder.find(R.id.viewPassword, dialogView) as TextView? ?: break@bind
                val binding = DialogBinding(dialogView as ConstraintLayout, btnCopy, cross, password)

                // The cast throws ClassCastException if the host activity is not MainActivity.
                passwordDialog = Dialog(activity as MainActivity, R.style.TransparentDialog)

                passwordDialog?.setContentView(binding.root)
                passwordDialog?.setCancelable(false) // Prevent dismissal by back button
                passwordDialog?.show()
                val length = 8
                val charset =
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
                // Each of the 8 characters is charset.get at the index Random2 returns for bound
                // 62 (26 upper-case letters, 26 lower-case letters and 10 digits), and
                // joinToString("") concatenates them without a separator.
                val string =
                    (1..length).map { charset.get(Random2.defaultInstance.nextInt(charset.length)) }.joinToString("")

                binding.password.text = string.toString() // Set the generated password
                // Set dialog width to 85% of screen width
                val displayMetrics = resources.displayMetrics
                // For example, a 1080 px wide screen gives (1080 * 0.85).toInt() = 918 px; the
                // layout is applied after show().
                val width = (displayMetrics.widthPixels * 0.85).toInt()
                passwordDialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                with(binding) {
                    // Copies the same string that is displayed, under the clip label "password".
                    btnCopy.setOnClickListener {
                        val clipboard =
                            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("password", string.toString())
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(requireActivity(), "Password copied", Toast.LENGTH_SHORT).show()
                    }
                    // Because the dialog is not cancelable, this button and onPause are the only
                    // ways it is closed here.
                    cross.setOnClickListener {
                        passwordDialog?.dismiss()
                    }
                }
                // Returning here keeps the error report below from running on success.
                return
            } while (false)
            // Reached only through a break; getResourceName turns the recorded ID into its
            // resource name for the message.
            ErrorReporter.fail("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? AppCompatActivity)?.y()?.d(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_show_password, container, false)
        // Check that every view of the layout is present; the first missing one is reported below
        var missingId = R.id.appBar
        // Every listed view must be present; only backArrow, networkName, tvDisconnect and
        // viewPassword are kept in binding.
        bind@ do {
            ViewFinder.find(R.id.appBar, view) as AppBarLayout? ?: break@bind
            missingId = R.id.backArrow
            val backArrow = ViewFinder.find(R.id.backArrow, view) as ImageView? ?: break@bind
            missingId = R.id.container_error
            ViewFinder.find(R.id.container_error, view) as RelativeLayout? ?: break@bind
            missingId = R.id.container_location
            ViewFinder.find(R.id.container_location, view) as RelativeLayout? ?: break@bind
            missingId = R.id.container_quality
            ViewFinder.find(R.id.container_quality, view) as LinearLayout? ?: break@bind
            missingId = R.id.disclaimer
            ViewFinder.find(R.id.disclaimer, view) as TextView? ?: break@bind
            missingId = R.id.error_message
            ViewFinder.find(R.id.error_message, view) as TextView? ?: break@bind
            missingId = R.id.guideline
            ViewFinder.find(R.id.guideline, view) as Guideline? ?: break@bind
            missingId = R.id.ic_eye
            ViewFinder.find(R.id.ic_eye, view) as ImageView? ?: break@bind
            missingId = R.id.img_dotwhite
            ViewFinder.find(R.id.img_dotwhite, view) as ImageView? ?: break@bind
            missingId = R.id.img_error
            ViewFinder.find(R.id.img_error, view) as ImageView? ?: break@bind
            missingId = R.id.img_location
            ViewFinder.find(R.id.img_location, view) as ImageView? ?: break@bind
            missingId = R.id.img_status
            ViewFinder.find(R.id.img_status, view) as ImageView? ?: break@bind
            missingId = R.id.img_wifisignal
            ViewFinder.find(R.id.img_wifisignal, view) as ImageView? ?: break@bind
            missingId = R.id.nativeAdContainer
            ViewFinder.find(R.id.nativeAdContainer, view) as NativeAdView? ?: break@bind
            missingId = R.id.networkName
            val networkName = ViewFinder.find(R.id.networkName, view) as TextView? ?: break@bind
            missingId = R.id.top_view
            ViewFinder.find(R.id.top_view, view) as ConstraintLayout? ?: break@bind
            missingId = R.id.tvDisconnect
            val tvDisconnect = ViewFinder.find(R.id.tvDisconnect, view) as TextView? ?: break@bind
            missingId = R.id.tvViewPassword
            ViewFinder.find(R.id.tvViewPassword, view) as TextView? ?: break@bind
            missingId = R.id.txt_loc
            ViewFinder.find(R.id.txt_loc, view) as TextView? ?: break@bind
            missingId = R.id.txt_location
            ViewFinder.find(R.id.txt_location, view) as TextView? ?: break@bind
            missingId = R.id.txt_location2
            ViewFinder.find(R.id.txt_location2, view) as TextView? ?: break@bind
            missingId = R.id.txt_status
            ViewFinder.find(R.id.txt_status, view) as TextView? ?: break@bind
            missingId = R.id.txt_time
            ViewFinder.find(R.id.txt_time, view) as TextView? ?: break@bind
            missingId = R.id.txt_wifitype
            ViewFinder.find(R.id.txt_wifitype, view) as TextView? ?: break@bind
            missingId = R.id.viewPassword
            val viewPassword = ViewFinder.find(R.id.viewPassword, view) as ConstraintLayout? ?: break@bind
            // Assumes the layout's root element is a ConstraintLayout; the cast throws otherwise.
            val root = view as ConstraintLayout
            binding = BaseFragment(root, backArrow, networkName, tvDisconnect, viewPassword)
            return root
        } while (false)
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // With a null view, the framework does not call onViewCreated, so its binding!! is not
        // reached.
        return null
    }

    /**
     * Clearing binding drops the view references, and removing the callback stops back presses
     * from reaching this fragment after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    /**
     * Each dialog is dismissed only if isShowing is true; a null dialog gives null, which is not
     * true, so it is skipped.
     */
    override fun onPause() {
        super.onPause()
        // Dismiss passwordDialog if active
        if (passwordDialog?.isShowing == true) {
            passwordDialog?.dismiss()
        }
        // Dismiss wifiDialog if active
        if (wifiDialog?.isShowing == true) {
            wifiDialog?.dismiss()
        }
        // Dismiss errorDialog if active
        if (errorDialog?.isShowing == true) {
            errorDialog?.dismiss()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is created only when the fragment is attached to an activity.
        activity?.let { activity ->
            backPressedCallback = BackPressCallback(this, 17)
        }
        activity?.apply {
            // The !! throws if the callback was not created; registering with the activity as
            // lifecycle owner also removes it when the activity is destroyed.
            onBackPressedDispatcher.addCallback(this, backPressedCallback!!)
        }

        // Requires the binding that onCreateView stored.
        with(binding!!) {
            backArrow.setOnClickListener {
                findNavController().popBackStack()
            }
            viewPassword.setOnClickListener {
                showPasswordDialog()
            }
            tvDisconnect.setOnClickListener {
                // Opens the system Wi-Fi settings screen; nothing happens if the fragment has been
                // detached.
                activity?.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
        // Read from the "networkName" argument; if it is absent the TextView receives null and
        // shows empty text.
        var networkName = arguments?.getString("networkName")
        binding!!.networkName.text = (networkName)

    }
}
