/*
 * Builds the settings screen by inflating its layout, finding each required child view and
 * wrapping a subset of them in a FragmentSettingBinding, then wires click listeners, status bar
 * colours and back handling once the view exists. The binding field is non-null only from a
 * successful onCreateView until onDestroyView, and onViewCreated and onResume read it with !!, so
 * they depend on that order. The stored theme decides the night-mode switch state and the status
 * bar look, by comparing it with the string "dark". The visibility of mainLayout is recomputed on
 * every resume from the purchase state and a config value.
 */
package com.obbetor.wifianalyzer.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.obbetor.wifianalyzer.R
import kotlin.jvm.internal.Ref
import androidx.core.view.WindowInsetsControllerCompat
import com.obbetor.wifianalyzer.databinding.FragmentSettingBinding
import com.obbetor.wifianalyzer.databinding.RateUsDialogBinding
import unnamed.ActivityResultHandler
import unnamed.AppPreferences
import unnamed.BackPressCallback
import unnamed.BackgroundExecutor
import unnamed.BillingUtils
import unnamed.DispatchingLambda
import unnamed.ErrorReporter
import unnamed.LaunchKt
import unnamed.MathUtils
import unnamed.NightModeSwitchListener
import unnamed.ResultContract
import unnamed.SettingsClickListener
import unnamed.SettingsNavClickListener
import unnamed.ViewLookup

class SettingFragment : Fragment() {


    /**
     * Set in onViewCreated and removed and nulled in onDestroyView, so it does not stay registered
     * with the activity's dispatcher after this fragment's view is gone.
     */
    private var backPressedCallback:  BackPressCallback?=null
    /**
     * Built on first read through settingsViewModel, whose getter casts the lazy value to
     * AppPreferences on every access.
     */
    private val settingsViewModelLazy = BackgroundExecutor.lazyOf(DispatchingLambda(20, this))
    private val settingsViewModel: AppPreferences
        get() = settingsViewModelLazy.value as AppPreferences
    /**
     * Holds a value only between a successful onCreateView and onDestroyView; any !! read outside
     * that window throws NullPointerException.
     */
    private var binding: FragmentSettingBinding? = null

    /** The rate-us dialog's views while it is open (set by SettingsNavClickListener). */
    lateinit var rateUsDialogBinding: RateUsDialogBinding

    /**
     * AndroidX requires activity-result registration before the fragment reaches the CREATED
     * state, which is why it happens in the initializer and not in a lifecycle callback.
     */
    init {
        registerForActivityResult(ResultContract(1), ActivityResultHandler(3, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val views = inflater.inflate(R.layout.fragment_setting, container, false)
        // Binds every required child view; missingId holds the id that was looked up last
        var missingId = R.id.MainLayout
        // Each lookup either yields its view or leaves the block through return@run, so after the
        // block missingId names the lookup that failed; for example, if faqs is absent, the loop
        // breaks right after missingId becomes R.id.faqs and the report names that resource. Some
        // views are looked up only to check that they exist and are not kept.
        run {
            val mainLayout = ViewLookup.findChildViewById(R.id.MainLayout, views) as ConstraintLayout? ?: return@run
            missingId = R.id.appBar
            ViewLookup.findChildViewById(R.id.appBar, views) as AppBarLayout? ?: return@run
            missingId = R.id.backArrow
            val backArrow = ViewLookup.findChildViewById(R.id.backArrow, views) as ImageView? ?: return@run
            missingId = R.id.faqs
            val faqs = ViewLookup.findChildViewById(R.id.faqs, views) as TextView? ?: return@run
            missingId = R.id.feedBack
            val feedBack = ViewLookup.findChildViewById(R.id.feedBack, views) as TextView? ?: return@run
            missingId = R.id.imageView12
            ViewLookup.findChildViewById(R.id.imageView12, views) as ImageView? ?: return@run
            missingId = R.id.layout1
            ViewLookup.findChildViewById(R.id.layout1, views) as ConstraintLayout? ?: return@run
            missingId = R.id.layout2
            ViewLookup.findChildViewById(R.id.layout2, views) as ConstraintLayout? ?: return@run
            missingId = R.id.nightMode
            ViewLookup.findChildViewById(R.id.nightMode, views) as TextView? ?: return@run
            missingId = R.id.nightModeSwitch
            val nightModeSwitch = ViewLookup.findChildViewById(R.id.nightModeSwitch, views) as SwitchCompat? ?: return@run
            missingId = R.id.premiumCard
            ViewLookup.findChildViewById(R.id.premiumCard, views) as ImageView? ?: return@run
            missingId = R.id.premiumDetails
            ViewLookup.findChildViewById(R.id.premiumDetails, views) as TextView? ?: return@run
            missingId = R.id.premiumHeading
            ViewLookup.findChildViewById(R.id.premiumHeading, views) as TextView? ?: return@run
            missingId = R.id.privacyPolicy
            val privacyPolicy = ViewLookup.findChildViewById(R.id.privacyPolicy, views) as TextView? ?: return@run
            missingId = R.id.rateUs
            val rateUs = ViewLookup.findChildViewById(R.id.rateUs, views) as TextView? ?: return@run
            missingId = R.id.scrollViewSetting
            ViewLookup.findChildViewById(R.id.scrollViewSetting, views) as ScrollView? ?: return@run
            missingId = R.id.shareApp
            val shareApp = ViewLookup.findChildViewById(R.id.shareApp, views) as TextView? ?: return@run
            missingId = R.id.textView46
            ViewLookup.findChildViewById(R.id.textView46, views) as TextView? ?: return@run
            missingId = R.id.tvAppLanguage
            val tvAppLanguage = ViewLookup.findChildViewById(R.id.tvAppLanguage, views) as TextView? ?: return@run
            missingId = R.id.tvNotification
            val tvNotification = ViewLookup.findChildViewById(R.id.tvNotification, views) as TextView? ?: return@run
            missingId = R.id.tvOtherText
            ViewLookup.findChildViewById(R.id.tvOtherText, views) as TextView? ?: return@run
            missingId = R.id.view1
            val view1 = ViewLookup.findChildViewById(R.id.view1, views) ?: return@run
            missingId = R.id.view2
            val view2 = ViewLookup.findChildViewById(R.id.view2, views) ?: return@run
            missingId = R.id.view3
            val view3 = ViewLookup.findChildViewById(R.id.view3, views) ?: return@run
            missingId = R.id.view4
            val view4 = ViewLookup.findChildViewById(R.id.view4, views) ?: return@run
            missingId = R.id.view5
            val view5 = ViewLookup.findChildViewById(R.id.view5, views) ?: return@run
            missingId = R.id.view6
            val view6 = ViewLookup.findChildViewById(R.id.view6, views) ?: return@run
            // The root is cast to ConstraintLayout, so the layout's top-level element has to be
            // one.
            binding = FragmentSettingBinding(
                views as ConstraintLayout,
                mainLayout, backArrow, faqs, feedBack, nightModeSwitch,
                privacyPolicy, rateUs, shareApp, tvAppLanguage, tvNotification,
                view1, view2, view3, view4, view5,
                view6
            )
            // The cast throws ClassCastException if the host activity is not an AppCompatActivity;
            // a missing action bar is skipped.
            activity?.let {
                (it as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
            return binding!!.root
        }
        // Reached only when a lookup failed; with a null view the fragment gets no view, and
        // onViewCreated is not called.
        ErrorReporter.report("Missing required view with ID: " + views.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.remove()
        backPressedCallback= null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume so the switch follows the stored theme; any value other than
        // "dark" leaves it unchecked.
        binding!!.nightModeSwitch.isChecked = settingsViewModel.getTheme() == "dark"
        // Shown only when there are no purchases and the config value, clamped with bounds 0 and
        // 8, is non-zero: with no purchases and a config of 3 it is VISIBLE, while a config of 0
        // or any purchase makes it GONE.
        binding!!.mainLayout.visibility =
            if (!BillingUtils.hasPurchases && MathUtils.clamp(LaunchKt.premiumCardConfig, 0, 8) != 0)
                View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            val window = it.window
            val decorView = window.decorView
            // The compat controller picks the system bars implementation for the platform version.
            val insetsController = WindowInsetsControllerCompat(window, decorView)
            // Dark theme uses the night colour with isAppearanceLightStatusBars false, which gives
            // light status bar icons; any other theme uses the day colour with dark icons.
            if (settingsViewModel.getTheme() == "dark") {
                window.statusBarColor = it.getColor(R.color.status_bar_color_night)
                insetsController.isAppearanceLightStatusBars = false
            } else {
                window.statusBarColor = it.getColor(R.color.status_bar_color_day)
                insetsController.isAppearanceLightStatusBars = true
            }
        }
        // Each listener keeps the binding object passed here, which stays the same object even
        // after onDestroyView clears the field; the number passed to each SettingsClickListener is
        // distinct, 1 to 6, and mainLayout uses the two-argument constructor.
        binding!!.mainLayout.setOnClickListener(SettingsClickListener(this, binding!!))
        binding!!.faqs.setOnClickListener(SettingsClickListener(binding!!, this,1))
        binding!!.feedBack.setOnClickListener(SettingsClickListener(binding!!, this, 2))
        binding!!.privacyPolicy.setOnClickListener(SettingsClickListener(binding!!, this, 3))
        // rateUs and tvNotification use SettingsNavClickListener, with 1 and 0.
        binding!!.rateUs.setOnClickListener(SettingsNavClickListener(this, 1))
        binding!!.shareApp.setOnClickListener(SettingsClickListener(binding!!, this, 4))
        binding!!.tvAppLanguage.setOnClickListener(SettingsClickListener(binding!!, this,5))
        binding!!.backArrow.setOnClickListener(SettingsClickListener(binding!!, this,6))
        binding!!.tvNotification.setOnClickListener(SettingsNavClickListener(this, 0))
       activity?.let {
            // isFromSplash is read once here and boxed in a BooleanRef that the switch listener
            // shares; the box is not refreshed from settingsViewModel afterwards.
            val isFromSplash = Ref.BooleanRef().apply {
                element = settingsViewModel.isFromSplash()
            }
            binding!!.nightModeSwitch.setOnClickListener(NightModeSwitchListener(0, it, this, binding!!, isFromSplash))
        }
        if (activity != null) {
            // Created only while attached to an activity, which is also the only case where the
            // registration below runs.
            backPressedCallback = BackPressCallback(this, 16)
        }
        activity?.let {
            // Passing the activity as lifecycle owner also drops the callback when the activity is
            // destroyed; onDestroyView removes it earlier for the shorter view lifecycle.
            it.onBackPressedDispatcher.addCallback(it, backPressedCallback!!)
        }
    }
}
