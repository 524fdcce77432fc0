/*
 * Hosts the onboarding pager: a ViewPager2 of feature pages, a row of dot indicators and a skip
 * button. onCreateView checks and binds the views. onViewCreated builds the page list, adding
 * ObFullNativeOneFragment only when fullNativeOnboardingEnabled is true and a network is
 * available. It then sets FeaturePagerCallback as the adapter, draws one indicator per page,
 * registers two page listeners, installs back handling, creates the companion autoScrollTask and
 * preloads an interstitial. The companion fields instance and autoScrollTask hold the latest
 * instance and its task, and onDestroyView clears them only while this instance still owns them;
 * navigateToHome ends the flow.
 */
package com.obbetor.wifianalyzer.ui.on_boarding

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.obbetor.wifianalyzer.R
import kotlin.jvm.internal.Ref
import com.obbetor.wifianalyzer.databinding.FragmentFeatureScreenBinding
import unnamed.AnalyticsLogger
import unnamed.BackCallback
import unnamed.ClickListener
import unnamed.FeaturePageChangeListener
import unnamed.FeaturePagerCallback
import unnamed.InterstitialAdManager
import unnamed.LaunchKt
import unnamed.MathUtils
import unnamed.NavControllerLookup
import unnamed.ObjectAdapter
import unnamed.PagerCallback
import unnamed.PremiumNavigator
import unnamed.ResourceErrorReporter
import unnamed.ViewUtils

class FeatureScreenFragment : Fragment() {

    lateinit var binding: FragmentFeatureScreenBinding
    lateinit var viewPager: ViewPager2
    lateinit var callback: BackCallback
    /**
     * Set to fragments.size in onViewCreated: 4 when the full native page is included, otherwise
     * 3.
     */
    var pageCount = 0
    var skipPending = false
    var currentPage = 0
    /**
     * Rebuilt on every onViewCreated; the indices looked up in it are handed to
     * FeaturePageChangeListener.
     */
    var fragments = arrayListOf<Fragment>()

    /**
     * Created once per fragment but registered on each new view in onViewCreated and unregistered
     * in onDestroyView, so a view recreated from the back stack doesn't carry a second
     * registration.
     */
    val pageChangeCallback = PagerCallback(this)

    companion object {
        // Static, so it outlives the fragment; assigned in onViewCreated and nulled together with
        // instance in onDestroyView.
        var autoScrollTask : ObjectAdapter? =null
        // Read-only alias that returns the current autoScrollTask on each access.
        val pageNavigator get() = autoScrollTask
        // Set on every onViewCreated, so it refers to the most recent instance whose view was
        // created; onDestroyView clears it with autoScrollTask.
        var instance : FeatureScreenFragment? =null

        @JvmStatic
        fun setIndicatorVisible(fragment: FeatureScreenFragment, enable: Boolean) {
            if (enable) {
                fragment.binding.indicatorLayout.visibility = View.VISIBLE
            } else {
                fragment.binding.indicatorLayout.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Same presence checks as the single pages: a missing btnSkip, indicator_layout or
        // viewPager is reported and null returned before binding is set.
        val rootView = layoutInflater.inflate(R.layout.fragment_feature_screen, null, false)

        val btnSkip = ViewUtils.findChildViewById(R.id.btnSkip, rootView) as TextView?
        if (btnSkip == null) {
            ResourceErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSkip))
            return null
        } else {
            val rootLayout = rootView as ConstraintLayout
            val indicatorLayout = ViewUtils.findChildViewById(R.id.indicator_layout, rootView) as LinearLayout?
            if (indicatorLayout == null) {
                ResourceErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.indicator_layout))
                return null
            } else {
                val pager = ViewUtils.findChildViewById(R.id.viewPager, rootView) as ViewPager2?
                if (pager == null) {
                    ResourceErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewPager))
                    return null
                } else {
                    binding = FragmentFeatureScreenBinding(rootLayout, btnSkip, indicatorLayout, pager)
                    return rootLayout
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Remove the page change callback from the ViewPager
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        // Only the owning instance clears the shared fields; if a newer instance has already set
        // instance, its values stay.
        if (instance === this) {
            instance = null
            autoScrollTask = null
        }
    }

    /**
     * Each call replaces the registered BackCallback with a new one. onViewCreated and onResume
     * both call this.
     */
    fun registerBackCallback() {
        // Removing the old callback first keeps only one BackCallback from this fragment on the
        // dispatcher; isInitialized guards the first call.
        if (::callback.isInitialized) callback.remove()
        callback = BackCallback(true, 1)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onResume() {
        super.onResume()
        // Re-enable back callback
        registerBackCallback()
        AnalyticsLogger.logEvent(this, "feature_onboarding_shown")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instance =this
        Log.d("checkingUnderline", "setupIntroOnboarding: ")
        viewPager = binding.viewPager

        // Add page change callback to ViewPager
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Example: with fullNativeOnboardingEnabled true and Wi-Fi up the list is FeatureOne,
        // ObFullNativeOne, FeatureSecond, FeatureThird (pageCount 4); in every other case it is
        // the three feature pages (pageCount 3).
        fragments = when (LaunchKt.fullNativeOnboardingEnabled) {
            true -> {
                // A null activity gives a null manager, and the nulls carry through to
                // networkAvailable being false.
                val connectivityManager =
                    activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                // Wi-Fi, cellular or ethernet transport counts as connected
                val network = connectivityManager?.activeNetwork
                val capabilities: NetworkCapabilities? =
                    network?.let { connectivityManager?.getNetworkCapabilities(it) }

                val networkAvailable = capabilities?.let {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
                if (networkAvailable) arrayListOf<Fragment>(
                    FeatureOneFragment(),
                    ObFullNativeOneFragment(),
                    FeatureSecondFragment(),
                    FeatureThirdFragment()
                ) else arrayListOf<Fragment>(
                    FeatureOneFragment(),
                    FeatureSecondFragment(),
                    FeatureThirdFragment()
                )
            }
            false -> arrayListOf<Fragment>(
                FeatureOneFragment(),
                FeatureSecondFragment(),
                FeatureThirdFragment()
            )
        }

        // indexOfFirst returns -1 when nothing matches; with the lists above ad1Index is 0 and
        // ad3Index is 2 with the full native page, 1 without it.
        val ad1Index = fragments.indexOfFirst { it is FeatureOneFragment }
        val ad3Index = fragments.indexOfFirst { it is FeatureSecondFragment }
        pageCount = fragments.size

        // Starts with a null element and is handed to FeaturePageChangeListener as its mutable
        // holder.
        val sharedRef = Ref.ObjectRef<Int?>()

        viewPager.adapter = FeaturePagerCallback(this)

        // Setup custom indicators
        setupIndicators(pageCount)

        // Registered after the adapter and indicators exist, next to pageChangeCallback.
        viewPager.registerOnPageChangeCallback(
            FeaturePageChangeListener(ad1Index, ad3Index, this, sharedRef)
        )
        registerBackCallback()

        // Replaces any task left over from an earlier instance.
        autoScrollTask = ObjectAdapter(21, this)

        activity?.let {
            // Preloaded here, before the skip button is wired, under the "feature_onboarding"
            // placement name.
            InterstitialAdManager.loadInterstitialAd(it, resources.getString(R.string.skip_intertitial), "feature_onboarding")
        }
        binding.btnSkip.setOnClickListener(ClickListener(20, this))
    }

    /**
     * Navigates to the Home screen, going through the first-time flow first
     * when it is enabled.
     */
    fun navigateToHome() {
        // The first-time path needs firstTimeFlowType 1, firstTimeFlowEnabled and a non-zero
        // result from resolveValue on firstTimeFlowValue with the arguments 0 and 8.
        if (LaunchKt.firstTimeFlowType == 1 && LaunchKt.firstTimeFlowEnabled && MathUtils.resolveValue(
                LaunchKt.firstTimeFlowValue, 0, 8
            ) != 0
        ) {
            val data = Bundle()
            data.putString("firstTime", "yes")
            // If openPremiumScreen returns false the user goes straight to homeFragment; either
            // way the method returns here.
            if (!PremiumNavigator.openPremiumScreen(this, true, data, null)) {
                NavControllerLookup.findController(this).navigate(R.id.homeFragment, null, null)
            }
            return
        }

        NavControllerLookup.findController(this).navigate(R.id.homeFragment, null, null)
    }

    /**
     * Sets up indicator views based on the number of pages.
     * The first indicator is highlighted by default.
     *
     * @param count The total number of onboarding pages.
     */
    fun setupIndicators(count: Int) {
        // Clearing first lets this run again without adding a second set of dots.
        binding.indicatorLayout.removeAllViews()
        for (i in 0 until count) {
            val indicator = ImageView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Every dot after the first gets an 8dp start margin converted to pixels; at
                    // density 2.0 that is 16px.
                    setMarginStart(
                        if (i > 0) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
                        ).toInt() else 0
                    )
                }
                setImageResource(R.drawable.indicator_unselected)
            }
            binding.indicatorLayout.addView(indicator)
        }
        updateIndicator(0) // Highlight first indicator by default
    }

    /**
     * Updates the selected indicator based on the current page index.
     *
     * @param currentIndex The index of the currently visible page.
     */
    fun updateIndicator(currentIndex: Int) {
        // Exactly one dot is marked selected when currentIndex lies in 0 until childCount; an
        // index outside that range leaves them all unselected.
        for (i in 0 until binding.indicatorLayout.childCount) {
            // The cast assumes every child was added by setupIndicators as an ImageView.
            val imageView = binding.indicatorLayout.getChildAt(i) as ImageView
            val resId = if (i == currentIndex) {
                R.drawable.indicator_selected
            } else {
                R.drawable.indicator_unselected
            }
            imageView.setImageResource(resId)
        }
    }
}
