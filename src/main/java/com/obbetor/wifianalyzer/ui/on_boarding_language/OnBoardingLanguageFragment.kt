/*
 * Runs the onboarding language picker and the ad slot under it. onCreateView inflates the binding
 * and registers the fragment as the native-ad callback. onViewCreated then builds the list: every
 * language except the one matching the device locale. It marks the saved app language, fills the
 * header, wires the buttons and chooses a banner, a native ad or no ad. onDestroyView removes both
 * callbacks and nulls the binding. Every binding!! call therefore depends on running between
 * onCreateView and onDestroyView.
 */
package com.obbetor.wifianalyzer.ui.on_boarding_language

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FragmentOnBoardingLanguageBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AdCache
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AdsManager
import unnamed.AdsRemoteConfig
import unnamed.AnalyticsLogger
import unnamed.AppPreferences
import unnamed.BannerAdLoader
import unnamed.BillingUtils
import unnamed.InterstitialAdManager
import unnamed.InterstitialCallback
import unnamed.LanguageAdapter
import unnamed.LanguageClickListener
import unnamed.LanguageItem
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.ObjectUtils

@AndroidEntryPoint
class OnBoardingLanguageFragment : Fragment(), NativeAdCallback, InterstitialCallback {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentOnBoardingLanguageBinding? = null
    var languageCode: String = "en"
    /**
     * Hilt sets this before the view exists, but onCreateView replaces it with a new
     * AppPreferences, and onViewCreated reads that one.
     */
    @Inject
    lateinit var sharedPref: AppPreferences
    /**
     * Rows shown in the RecyclerView: the full language list minus selectedLanguage, until the
     * header is tapped and puts it back.
     */
    private val languageList = ArrayList<LanguageItem>()
    /**
     * Language matching the device locale; null when no entry matches.
     */
    var selectedLanguage: LanguageItem? = null
    /**
     * Stays -1 when selectedLanguage is not in the full list.
     */
    var selectedIndex:Int = -1
    /**
     * Lazy on the fragment, so the same adapter is reused when the view is recreated.
     */
    val adapter by lazy { LanguageAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // ✅ Set up RecyclerView
            languagesRv.adapter = adapter
            adapter.fragment = this@OnBoardingLanguageFragment
            activity?.let {
                languagesRv.layoutManager = LinearLayoutManager(context)
            }

            // languageList lives on the fragment, so clearing it keeps a recreated view from
            // showing duplicate rows.
            languageList.clear()
            var languages: List<LanguageItem> = ObjectUtils.getLanguages()
            // Resources.getSystem() gives the device's configuration, not the app's, so this is
            // the phone's own locale.
            val systemLocale = Resources.getSystem().configuration.locale

            selectedLanguage = ObjectUtils.findLanguage(languages,systemLocale)

            // Example: full list [en-US, fr, de] with a French device gives [en-US, de].
            languages = languages.filter {
                it != selectedLanguage
            }
            languageList.addAll(languages)
            Log.i("MyTestingTag", "setData: " + languageList.size)
            adapter.items.clear()
            adapter.items.addAll(languageList)
            adapter.notifyDataSetChanged()
            // With nothing saved, "pd" goes through the else branch below and is looked up
            // unchanged.
            val currentAppLang = sharedPref.prefs.getString("applanguage","pd")?:"pd"
            // Saved short codes are widened to list codes: "en" is searched as "en-US" and "zh" as
            // "zh-CN".
            val fixedLang = when (currentAppLang) {
                "en" -> "en-US"
                "zh" -> "zh-CN"
                else -> currentAppLang
            }

            // Null when the saved language is the filtered-out device language or has no entry.
            val selectedLang = languageList.firstOrNull { it.code == fixedLang }

            // The device language's place in the full list, where the header puts it back.
            selectedIndex = ObjectUtils.getLanguages().indexOf(selectedLanguage)


            // Highlights the saved language at its position in the filtered list.
            selectedLang?.let {
                adapter.select(selectedLang, languageList.indexOf(it))
            }

            // The header shows the saved language if it was found, otherwise the device language.
            ivLanguageFlag.apply {
                selectedLang?.let {
                    tvLanguageName.text = selectedLang.name
                    selectedLang.flag.let { it1 -> setImageResource(it1) }
                }?: kotlin.run {
                    tvLanguageName.text = selectedLanguage?.name
                    selectedLanguage?.flag?.let { it1 -> setImageResource(it1) }
                }
            }

            // ✅ Navigate to onboarding screen on "Next"
            btnMext.setOnClickListener {
                lifecycleScope.launch {
                    AnalyticsLogger.logEvent(this@OnBoardingLanguageFragment, "on_boarding_second", "select_item_list_action", "select_language")
                }
                // Skips navigating when already on onBoardingFragment, for example after a second
                // tap. Without this check, navigating by the action id from that destination
                // throws IllegalArgumentException.
                if (findNavController().currentDestination?.id != R.id.onBoardingFragment) {
                    findNavController().navigate(R.id.action_onBoardingLanguageFragment_to_onBoardingFragment)
                }
                LanguageClickListener(this@OnBoardingLanguageFragment, 0).onClick(it)
            }

            clSelectedLanguageItem.setOnClickListener {
                // Puts the device language back at its place in the full list, only if it is
                // absent, so repeated taps add no duplicates. Example: full [en-US, fr, de] with
                // fr at 1 turns [en-US, de] into [en-US, fr, de].
                selectedLanguage?.takeIf { it !in languageList }?.let { language -> languageList.add(selectedIndex, language) }
                adapter.items.clear()
                adapter.items.addAll(languageList)
                adapter.notifyDataSetChanged()
                // Scrolls back to the top once the list is rebuilt.
                languagesRv.smoothScrollToPosition(0)
            }
            activity?.let {
                // Chosen below: 0 gives no ad, 1 a banner, 2 a SEVEN_B native ad, any other value
                // a FIVE_A native ad.
                val adType = AdsRemoteConfig.languageScreenAdType
                // Ads are only requested for non-premium users on an active connection
                var isConnected = false
                // Purchasers skip the check, so isConnected stays false and both ad containers are
                // hidden.
                if (!BillingUtils.hasPurchases) {
                    val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                        // Counts as connected when the active network has a Wi-Fi, cellular or
                        // Ethernet transport. Whether it really reaches the internet is not
                        // checked.
                        isConnected = capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    }
                }
                if (isConnected && AdsRemoteConfig.isLanguageAdEnabled && adType != 0) {
                    when (adType) {
                        1 -> {
                            reloadBannerAd(it, "language_onboarding")

                        }

                        else -> {
                            bannerAdContainer.visibility=View.GONE
                            reloadNativeAd(it)
                        }
                    }
                }else{
                    bannerAdContainer.visibility=View.GONE
                    nativeAdContainer.visibility=View.GONE
                }

            }

            // While an interstitial is on screen the display event waits; onAdDismissed logs it
            // once the ad closes.
            if(!InterstitialAdManager.isShowingAd){
                AnalyticsLogger.logEvent(this@OnBoardingLanguageFragment,"language_screen_displayed")
            }

            // Cleared again in onDestroyView.
            InterstitialAdManager.dismissCallback=this@OnBoardingLanguageFragment

        }
    }

    /**
     * Uses the same type-to-style mapping as onNativeAdLoaded: 2 gives SEVEN_B, anything else
     * FIVE_A.
     */
    private fun reloadNativeAd(activity: FragmentActivity) {
        showNativeAd(
            activity,
            when(AdsRemoteConfig.languageScreenAdType) {
                2 -> AdLayoutStyle.SEVEN_B
                else -> AdLayoutStyle.FIVE_A
            }
        )

    }

    /**
     * Swaps the visible container to the native slot and builds the ad setup from remote-config
     * ids and colors plus app color resources.
     */
    private fun showNativeAd(activity: FragmentActivity, adLayoutStyle: AdLayoutStyle) {
        binding!!.bannerAdContainer.visibility = View.GONE
        binding!!.nativeAdContainer.visibility = View.VISIBLE
        val adConfigurations = AdConfigurations(
            binding!!.nativeAdContainer,
            binding!!.nativeAdContainer.adFrame,
            adLayoutStyle,
            AdsRemoteConfig.nativeAdId,
            activity.getColor(R.color.primary_ad_color),
            activity.getColor(R.color.text_color),
            activity.getColor(R.color.text_color),
            Color.parseColor(AdsRemoteConfig.ctaBorderColor)
        )
        // showNativeAd loads the ad and fills the container itself.
        NativeAdManager(activity).showNativeAd("boarding", adConfigurations) { _, _ -> }
    }

    /**
     * Drops any cached banner so a new one is loaded for this screen. The last callback switches
     * to a FIVE_A native ad, but only while the view still exists, since it can run after
     * onDestroyView.
     */
    private fun reloadBannerAd(activity: FragmentActivity,source:String) {
        // Drop any previously cached banner before loading a fresh one
        if (AdCache.isLoaded) {
            // The old AdView is destroyed before its reference goes, and all cache flags reset
            // together so the cache reads as empty.
            AdCache.adView?.destroy()
            AdCache.adView = null
            AdCache.isLoaded = false
            AdCache.isLoading = false
        }
        binding!!.nativeAdContainer.visibility = View.GONE
        binding!!.bannerAdContainer.visibility = View.VISIBLE
        BannerAdLoader.loadBanner(
            activity,
            AdsRemoteConfig.bannerAdId,
            binding!!.bannerAdContainer,
            source,
            {},
            { if (binding != null) showNativeAd(activity, AdLayoutStyle.FIVE_A) }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root.
        binding = FragmentOnBoardingLanguageBinding.inflate(inflater, container, false)
        // Replaces the injected instance with one built from this context.
        sharedPref = AppPreferences(requireContext())
        activity?.let {
            (it as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        // Receives the native ad callbacks below until onNativeAdShown or onDestroyView unregisters it.
        AdsManager.getInstance().nativeAdCallback = this
        return binding!!.root
    }

    /**
     * Ad types 0 and 1 show no native ad here, so the callback is ignored for them.
     */
    override fun onNativeAdLoaded(adView: NativeAd) {
        if (AdsRemoteConfig.languageScreenAdType == 0 || AdsRemoteConfig.languageScreenAdType == 1) return

        binding!!.nativeAdContainer.isVisible = true
        // Hides the loading shimmer before the ad view is filled.
        binding!!.nativeAdContainer.nativeShimmer.visibility=View.GONE
        activity?.let {
            val nativeAdView = binding!!.nativeAdContainer
            val adLayoutStyle =binding!!. nativeAdContainer.adFrame

            NativeAdManager(it).populateAdView(
                "language_onboarding",
                adView,
                AdConfigurations(
                    nativeAdView,
                    adLayoutStyle,
                    when (AdsRemoteConfig.languageScreenAdType) {
                        2 -> AdLayoutStyle.SEVEN_B
                        else -> AdLayoutStyle.FIVE_A
                    },
                    AdsRemoteConfig.nativeAdId,
                    it.getColor(R.color.primary_ad_color),
                    it.getColor(R.color.text_color),
                    it.getColor(R.color.text_color),
                    Color.parseColor(AdsRemoteConfig.ctaBorderColor)
                ),
            )

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        InterstitialAdManager.dismissCallback=null
        // The identity check keeps this from clearing a callback that another screen registered
        // later.
        if (AdsManager.getInstance().nativeAdCallback === this) AdsManager.getInstance().nativeAdCallback = null
        // Dropped so the fragment does not keep the destroyed view alive.
        binding = null

    }

    override fun onNativeAdFailed() {
        binding!!.nativeAdContainer.visibility = View.GONE
    }

    /**
     * Unregisters first so later native loads no longer reach this screen, then preloads the
     * feature screen's native ad.
     */
    override fun onNativeAdShown() {
        AdsManager.getInstance().nativeAdCallback = null
        activity?.let {
            NativeAdManager(it).loadNativeAd(it.getString(R.string.feature_Screen_native),"preload_feature_screen"){
                // not required any action here
            }
        }
    }

    override fun onAdDismissed() {
        // Logs the display event that onViewCreated held back while an interstitial was showing.
        AnalyticsLogger.logEvent(this,"language_screen_displayed")
    }

}
