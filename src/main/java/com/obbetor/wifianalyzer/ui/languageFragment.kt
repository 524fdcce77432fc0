/*
 * Shows the app's language picker and saves the chosen code under "applanguage" in SharedPrefs.
 * onCreateView looks up every required view, builds the binding from some of them and registers
 * the fragment as the app-wide native ad callback; if any view is missing it reports the id and
 * returns no view. onViewCreated needs binding and preferences from that step, then fills the list
 * and preselects a language from the saved setting or the device locale. Done either starts
 * MainActivity and finishes the activity (splash flow) or pops the back stack. onDestroyView
 * undoes the back-press and ad-callback registrations.
 */
package com.obbetor.wifianalyzer.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.di.BaseApp
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.appbar.AppBarLayout
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.LanguageBinding
import com.obbetor.wifianalyzer.databinding.LayoutNativeAdsBinding
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AnalyticsLogger
import unnamed.BillingUtils
import unnamed.ErrorReporter
import unnamed.LanguageAdapter
import unnamed.LanguageItem
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.ObjectUtils
import unnamed.ScreenRemoteConfig
import unnamed.SharedPrefs
import unnamed.ViewLookup

class languageFragment : Fragment(), NativeAdCallback {
    private var backPressedCallback: OnBackPressedCallback? = null
    private lateinit var preferences: SharedPrefs
    lateinit var binding: LanguageBinding
    /**
     * Language matching the device locale, or "en-US" when none matches; null if neither is in the
     * list. The system-default row shows it, and Done falls back to it.
     */
    private var selectedLanguage: LanguageItem? = null
    private val languages = ArrayList<LanguageItem>()
    private val adapter: LanguageAdapter by lazy { LanguageAdapter() }
    private var languageCode = "en"
    /**
     * Position of selectedLanguage in languages, or -1 when selectedLanguage is null or absent.
     */
    private var selectedIndex = -1
    /**
     * A second SharedPrefs, read only for isFromSplash; lazy so requireContext runs on first use,
     * after the fragment is attached.
     */
    private val connectivityHelper: SharedPrefs by lazy { SharedPrefs(requireContext()) }

    /**
     * Shows the container and hides its shimmer before filling it under the "language" placement,
     * using the same style and colours as the request in onViewCreated. With no activity the
     * container stays visible but unfilled.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        binding.nativeAdContainer.visibility = View.VISIBLE
        binding.nativeAdContainer.nativeShimmer.visibility = View.GONE

        activity?.let {
            NativeAdManager(it).populateAdView(
                "language", nativeAd, AdConfigurations(
                    binding.nativeAdContainer,
                    binding.nativeAdContainer.adFrame,
                    AdLayoutStyle.SEVEN_B,
                    it.getString(R.string.language_native_new),
                    it.getColor(R.color.primary_ad_color),
                    it.getColor(R.color.text_color),
                    it.getColor(R.color.text_color),
                    Color.parseColor(ScreenRemoteConfig.AD_ACCENT_COLOR)
                )
            )
        }
    }

    override fun onNativeAdFailed() {
        binding.nativeAdContainer.visibility = View.GONE
    }

    /**
     * Clears the shared callback so later ad events no longer reach this fragment.
     */
    override fun onNativeAdShown() {
        BaseApp.instance.adsManager.nativeAdCallback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_language, container, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.appBar
        // Each lookup either continues or leaves the block through return@run. missingId is set
        // just before each lookup, so after an early exit it names the first absent view; for
        // example, without btn_done the block exits holding R.id.btn_done.
        run {
            ViewLookup.findChildViewById<AppBarLayout>(R.id.appBar, view) ?: return@run
            missingId = R.id.backArrow
            val backArrow = ViewLookup.findChildViewById<ImageView>(R.id.backArrow, view) ?: return@run
            missingId = R.id.btn_done
            val btnDone = ViewLookup.findChildViewById<ImageView>(R.id.btn_done, view) ?: return@run
            missingId = R.id.heading_all_languages
            ViewLookup.findChildViewById<TextView>(R.id.heading_all_languages, view) ?: return@run
            missingId = R.id.heading_system_default
            ViewLookup.findChildViewById<TextView>(R.id.heading_system_default, view) ?: return@run
            missingId = R.id.item_system_default
            val itemSystemDefault =
                ViewLookup.findChildViewById<RadioButton>(R.id.item_system_default, view) ?: return@run
            missingId = R.id.languages_rv
            val languagesRv = ViewLookup.findChildViewById<RecyclerView>(R.id.languages_rv, view) ?: return@run
            missingId = R.id.layout_native_ads
            val nativeAdsLayout = ViewLookup.findChildViewById<View>(R.id.layout_native_ads, view) ?: return@run
            // The returned binding is discarded; this call only binds the ad layout that was
            // found.
            LayoutNativeAdsBinding.bind(nativeAdsLayout)
            missingId = R.id.main_heading
            ViewLookup.findChildViewById<TextView>(R.id.main_heading, view) ?: return@run
            missingId = R.id.nativeAdContainer
            val nativeAdContainer =
                ViewLookup.findChildViewById<NativeAdView>(R.id.nativeAdContainer, view) ?: return@run
            missingId = R.id.scrollViewLanguage
            ViewLookup.findChildViewById<NestedScrollView>(R.id.scrollViewLanguage, view) ?: return@run
            missingId = R.id.sub_heading
            ViewLookup.findChildViewById<TextView>(R.id.sub_heading, view) ?: return@run
            missingId = R.id.view
            val divider = ViewLookup.findChildViewById<View>(R.id.view, view) ?: return@run

            // Only these views go into the binding; the others are looked up just to confirm the
            // layout contains them.
            binding = LanguageBinding(
                view as ConstraintLayout,
                backArrow,
                btnDone,
                itemSystemDefault,
                languagesRv,
                nativeAdContainer,
                divider
            )
            // preferences is lateinit and is set only on this path; onViewCreated reads
            // preferences.prefs and relies on it.
            preferences = SharedPrefs(requireContext())
            activity?.let {
                (it as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }

            // Registers on the app-wide ads manager; onDestroyView clears it so the manager
            // stops referencing this fragment.
            BaseApp.instance.adsManager.nativeAdCallback = this

            AnalyticsLogger.logEvent(this, "language_onboarding_fragment")

            // Returned only when every lookup succeeded.
            return binding.root
        }
        // Reached only after an early exit. Returning null gives the fragment no view, so
        // onViewCreated does not run.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Removes the back callback, and clears the ads callback only if it still points here, so a
     * callback registered later by another screen is kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        backPressedCallback?.remove()
        backPressedCallback = null

        if (BaseApp.instance.adsManager.nativeAdCallback === this) {
            BaseApp.instance.adsManager.nativeAdCallback = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In the splash flow there is no earlier screen, so the back arrow is hidden.
        if (connectivityHelper.isFromSplash) {
            binding.backArrow.visibility = View.GONE
        } else {
            binding.backArrow.visibility = View.VISIBLE
        }

        binding.languagesRv.adapter = adapter

        (activity as? Context)?.let {
            binding.languagesRv.layoutManager = LinearLayoutManager(activity)
        }

        // Clearing before adding keeps the list from doubling when the view is recreated from the
        // back stack.
        languages.clear()
        languages.addAll(ObjectUtils.getLanguages())
        Log.i("MyTestingTag", "setData: " + languages.size)
        adapter.items.clear()
        adapter.items.addAll(languages)
        adapter.notifyDataSetChanged()

        // Reads the device configuration, not the app's resources, so a language already applied
        // to the app does not change this match.
        val systemLocale = Resources.getSystem().configuration.locale

        val currentLanguage =
            ObjectUtils.findLanguage(languages, systemLocale) ?: languages.firstOrNull {
                it.code == "en-US"
            }

        selectedLanguage = currentLanguage

        // "pd" is the default when nothing is saved; it takes the else branch and is searched for
        // as a code unchanged.
        val appLocale = preferences.prefs.getString("applanguage", "pd") ?: "pd"
        // Maps short stored codes to list codes, for example "en" becomes "en-US" and "zh" becomes
        // "zh-CN"; any other value, such as "fr", stays as it is.
        val resolvedLocal = when (appLocale) {
            "en" -> "en-US" // If English is selected in settings
            "zh" -> "zh-CN" // If Chinese is selected in settings
            else -> appLocale // Any other stored code is used as it is
        }
        val localeItem = languages.firstOrNull { it.code == resolvedLocal }

        val selectedInList = languages.indexOf(selectedLanguage)
        selectedIndex = selectedInList

        // Puts the system language's name on the default row and its flag at the end side.
        activity?.let { context ->
            selectedLanguage?.let { language ->
                binding.itemSystemDefault.text = language.name

                binding.itemSystemDefault.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    /* start = */ null,
                    /* top = */ null,
                    /* end = */ context.getDrawable(language.flag),
                    /* bottom = */ null
                )
            }
        }

        // A saved app language that is in the list wins over the device-locale match; otherwise
        // the locale match is preselected if there is one.
        if (localeItem != null) {
            val chosenIndex = languages.indexOf(localeItem)
            adapter.select(localeItem, chosenIndex)
        } else {
            selectedLanguage?.let { adapter.select(it, selectedIndex) }
        }

        // If nothing is selected, selects selectedLanguage, or the last list item when that is
        // null, at selectedIndex before reading the selected code.
        binding.btnDone.setOnClickListener {
            if (adapter.selectedPosition == -1) {
                adapter.select(selectedLanguage ?: languages.last(), selectedIndex)
            }

            val selectedLanguageCode = adapter.items[adapter.selectedPosition].code
            // Only saves the code; per updateLocale's comment, MainActivity applies it when it is
            // next created.
            selectedLanguageCode.updateLocale(preferences)

            // From the splash, opens MainActivity and finishes this activity so back does not
            // return here; otherwise refreshes the list and pops back to the previous destination.
            if (connectivityHelper.isFromSplash) {
                val nextIntent = Intent(activity, MainActivity::class.java)
                startActivity(nextIntent)
                activity?.finish()
                return@setOnClickListener
            }

            adapter.notifyDataSetChanged()
            findNavController().popBackStack()
        }

        // Selects the device-locale language, if one was found.
        binding.itemSystemDefault.setOnClickListener {
            selectedLanguage?.let { it1 -> adapter.select(it1, selectedIndex) }
        }

        binding.backArrow.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // A native ad is requested only when there are no purchases and the active network has a
        // Wi-Fi, cellular or Ethernet transport. In every other case adRequested stays false and
        // the container is hidden.
        activity?.let { currentActivity ->
            var adRequested = false
            if (!BillingUtils.hasPurchases) {
                val connectivityManager =
                    currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)

                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        val adConfigurations = AdConfigurations(
                            binding.nativeAdContainer,
                            binding.nativeAdContainer.adFrame,
                            AdLayoutStyle.SEVEN_B,
                            currentActivity.getString(R.string.language_native_new),
                            currentActivity.getColor(R.color.primary_ad_color),
                            currentActivity.getColor(R.color.text_color),
                            currentActivity.getColor(R.color.text_color),
                            Color.parseColor(ScreenRemoteConfig.AD_ACCENT_COLOR)
                        )
                        // This request uses the "all_wifi_screen" placement. The lambda only hides
                        // the container on failure; showing it is left to NativeAdManager.
                        NativeAdManager(currentActivity).showNativeAd(
                            "all_wifi_screen", adConfigurations) { loaded, nativeAd ->
                                if (!loaded) {
                                    binding.nativeAdContainer.visibility = View.GONE
                                }
                            }
                        adRequested = true
                    }
                }
            }
            if (!adRequested) {
                Log.d("native_ad_log", "elsehomecalls")
                binding.nativeAdContainer.visibility = View.GONE
            }
        }

        if (activity != null) {
            // Enabled at once, so back pops the navigation back stack rather than running the
            // activity's default back handling.
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        }
        activity?.let {
            // Tied to the activity as lifecycle owner, so onDestroyView removes it explicitly. The
            // !! holds because the callback was just created under the same activity check.
            it.onBackPressedDispatcher.addCallback(it, backPressedCallback!!)
        }
    }
}

/** Saves this language code as the app language; MainActivity applies it when it is next created. */
fun String.updateLocale(preferences: SharedPrefs) {
    // Uses the same "applanguage" key that onViewCreated reads for preselection.
    preferences.saveString("applanguage", this)
}
