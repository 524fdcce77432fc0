/*
 * Shows a screen that, two seconds after a tap, displays a random UUID string as a password,
 * copies it to the clipboard, and may show a native ad below. onCreateView registers the fragment
 * as the app-wide ad callback and builds the binding from views that must all exist. onViewCreated
 * wires the buttons and a back handler that finishes the activity. It requests an ad only when
 * nothing is purchased, a Wi-Fi, cellular or Ethernet network is active and nativeAdType is
 * non-zero. A loaded ad reaches onNativeAdLoaded, which fills the container. onDestroyView undoes
 * the handler, binding, back callback and ad registration.
 */
package com.obbetor.wifianalyzer.generatePassword

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.facebook.shimmer.ShimmerFrameLayout
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.appbar.AppBarLayout
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FragmentGeneratePasswordBinding

import java.util.UUID

import unnamed.AdCallback
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AdsManager
import unnamed.BillingUtils
import unnamed.ErrorReporter
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.ScreenRemoteConfig
import unnamed.ViewFinder

class GeneratePasswordFragment : Fragment(), NativeAdCallback {

    /**
     * Non-null only between a successful onCreateView and onDestroyView. The delayed password task
     * and the ad callbacks check it to tell whether the view still exists.
     */
    var binding: FragmentGeneratePasswordBinding? = null
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Runs on the main thread, so the delayed password task can touch views. onDestroyView drops
     * any task still pending.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an AppCompatActivity, because the cast throws otherwise.
        activity?.apply {
            (this as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This fragment becomes the app-wide ad callback. In this class it is cleared in
        // onNativeAdShown and in onDestroyView.
        AdsManager.getInstance().adCallback = this
        val view = inflater.inflate(R.layout.fragment_generate_password, container, false)
        // If a required view is absent, reportMissing records its resource name and onCreateView
        // returns null. The fragment then has no view, onViewCreated is not called and binding
        // stays null.
        val appBar = ViewFinder.findChildViewById(R.id.appBar, view) as AppBarLayout?
            ?: return view.reportMissing(R.id.appBar)
        val backArrow = ViewFinder.findChildViewById(R.id.backArrow, view) as ImageView?
            ?: return view.reportMissing(R.id.backArrow)
        val copyPassword = ViewFinder.findChildViewById(R.id.copyPassword, view) as ImageView?
            ?: return view.reportMissing(R.id.copyPassword)
        val generatePassword = ViewFinder.findChildViewById(R.id.generatePassword, view) as TextView?
            ?: return view.reportMissing(R.id.generatePassword)
        val generatedPassword = ViewFinder.findChildViewById(R.id.generatedPassword, view) as TextView?
            ?: return view.reportMissing(R.id.generatedPassword)
        val nativeAdContainer = ViewFinder.findChildViewById(R.id.nativeAdContainer, view) as NativeAdView?
            ?: return view.reportMissing(R.id.nativeAdContainer)
        // passwordGenerator, passwordIcon, passwordLayout, passwordText and textView18 are only
        // checked for presence and are not passed to the binding.
        val passwordGenerator = ViewFinder.findChildViewById(R.id.passwordGenerator, view) as ConstraintLayout?
            ?: return view.reportMissing(R.id.passwordGenerator)
        val passwordIcon = ViewFinder.findChildViewById(R.id.passwordIcon, view) as ImageView?
            ?: return view.reportMissing(R.id.passwordIcon)
        val passwordLayout = ViewFinder.findChildViewById(R.id.passwordLayout, view) as ConstraintLayout?
            ?: return view.reportMissing(R.id.passwordLayout)
        val passwordText = ViewFinder.findChildViewById(R.id.passwordText, view) as TextView?
            ?: return view.reportMissing(R.id.passwordText)
        val progressBar = ViewFinder.findChildViewById(R.id.progressBar, view) as ProgressBar?
            ?: return view.reportMissing(R.id.progressBar)
        val shimmerAd = ViewFinder.findChildViewById(R.id.shimmerAd, view) as ShimmerFrameLayout?
            ?: return view.reportMissing(R.id.shimmerAd)
        val textView18 = ViewFinder.findChildViewById(R.id.textView18, view) as TextView?
            ?: return view.reportMissing(R.id.textView18)
        // The inflated root must be a ConstraintLayout, or this cast throws.
        val constraintLayout = view as ConstraintLayout
        binding = FragmentGeneratePasswordBinding(
            constraintLayout,
            backArrow,
            copyPassword,
            generatePassword,
            generatedPassword,
            nativeAdContainer,
            progressBar,
            shimmerAd
        )
        return constraintLayout
    }

    /**
     * Always returns null, so "return view.reportMissing(id)" both reports the missing view and
     * makes onCreateView return no view.
     */
    private fun View.reportMissing(id: Int): View? {
        ErrorReporter.report("Missing required view with ID: ${resources.getResourceName(id)}")
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is non-null here because onViewCreated only runs when onCreateView returned a
        // view.
        binding!!.run {
            generatePassword.setOnClickListener {
                // Clearing the button text while the progress bar shows stands for a loading
                // state. After 2000 ms the password appears and the button reads the regenerate
                // label.
                generatePassword.text = ""
                progressBar.visibility = View.VISIBLE
                handler.postDelayed({
                    // Skips the update once the view has been destroyed and binding set to null.
                    if (binding != null) {
                        progressBar.visibility = View.GONE
                        val password = UUID.randomUUID().toString()
                        generatedPassword.text = password
                        if (password.isNotEmpty()) {
                            generatePassword.text = getString(R.string.regenerate)
                        }
                    }
                }, 2000)
            }
            // Routes through the dispatcher, so the arrow has the same effect as the system back
            // action: the callback below finishes the activity.
            backArrow.setOnClickListener {
                activity?.apply {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            copyPassword.setOnClickListener {
                val copyText: String = generatedPassword.text.toString()
                if (copyText.isNotEmpty()) {
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("password", copyText))
                    Toast.makeText(context, getString(R.string.password_copied), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            activity?.apply {
                // Enabled from the start, so back on this screen closes the whole activity instead
                // of popping the fragment.
                backCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requireActivity().finish()
                    }
                }
            }
            activity?.apply {
                // Registered with the activity as lifecycle owner, so it would outlive this view.
                // onDestroyView therefore removes it explicitly.
                onBackPressedDispatcher.addCallback(this, backCallback!!)
            }

            // Native ad is loaded only without purchases, with a connection and with ads enabled
            activity?.apply {
                if (!BillingUtils.hasPurchases) {
                    // A missing active network, missing capabilities or a transport other than
                    // Wi-Fi, cellular or Ethernet all leave isConnected false. Any of these falls
                    // through to hiding the ad container.
                    val cn = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = cn.activeNetwork
                    if (activeNetwork != null) {
                        val actNw = cn.getNetworkCapabilities(activeNetwork)
                        var isConnected = false
                        if (actNw != null) {
                            isConnected = when {
                                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                                    true
                                }

                                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                                    true
                                }

                                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                                    true
                                }

                                else -> {
                                    false
                                }
                            }
                        }
                        // nativeAdType selects the layout. A value of 0 disables the ad, 2 gives
                        // FIVE_A and any other value gives SEVEN_B. adButtonColor must be a colour
                        // string that Color.parseColor accepts, or building the config throws.
                        if (isConnected && ScreenRemoteConfig.nativeAdType != 0) {
                            shimmerAd.visibility = View.VISIBLE
                            shimmerAd.startShimmer()
                            val adConfig = AdConfigurations(
                                nativeContainer = nativeAdContainer,
                                adMobContainer = nativeAdContainer.adFrame,
                                adLayout = if (ScreenRemoteConfig.nativeAdType == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                                adId = getString(R.string.inner_native_banner),
                                showAD = ScreenRemoteConfig.nativeAdFlag,
                                containerColor = getColor(R.color.primary_ad_color),
                                titleFontColor = getColor(R.color.text_color),
                                bodyFontColor = getColor(R.color.text_color),
                                CTABackgroundColor = Color.parseColor(ScreenRemoteConfig.adButtonColor),
                            )
                            // noInternet and noAd hide both the container and the shimmer, but
                            // onAdFailed only stops the shimmer animation. All of them use
                            // binding?. or captured views, so they do nothing harmful after the
                            // view is gone.
                            val adCallback =
                                object : AdCallback {
                                    override fun onAdLoaded(nativeAd: NativeAd) {
                                        onNativeAdLoaded(nativeAd)
                                    }

                                    override fun noInternet() {
                                        binding?.apply {
                                            nativeAdContainer.visibility = View.GONE
                                            shimmerAd.visibility = View.GONE
                                            shimmerAd.hideShimmer()
                                        }
                                        if (isVisible) {
                                            Log.d("AdManager_text", "NoInternetLog Splash no internet")
                                        }
                                    }

                                    override fun onAdFailed() {
                                        shimmerAd.hideShimmer()
                                    }

                                    override fun noAd() {
                                        binding?.apply {
                                            nativeAdContainer.visibility = View.GONE
                                            shimmerAd.visibility = View.GONE
                                            shimmerAd.hideShimmer()
                                        }
                                        if (isVisible) {
                                            Log.d("AdManager_text", "Splash no internet")
                                        }
                                    }
                                }
                            // A non-null ad is handed to onNativeAdLoaded. A null result is
                            // treated as noAd.
                            NativeAdManager(this).showNativeAd("generate_password", adConfig) { _, nativeAd ->
                                if (nativeAd != null) adCallback.onAdLoaded(nativeAd) else adCallback.noAd()
                            }
                            // A non-local return from onViewCreated that skips the hiding code
                            // below once a request is under way.
                            return
                        }
                    }
                }
                // Reached when an ad is purchased-away, offline or disabled, so the container is
                // hidden.
                Log.d("native_ad_log", "elsehomecalls")
                binding!!.nativeAdContainer.visibility = View.GONE
            }
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending password reveal so it cannot run against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        binding = null
        backCallback?.remove()
        backCallback = null
        // Clears the shared slot only if it still points here, so a screen that registered later
        // keeps its callback.
        if (AdsManager.getInstance().adCallback === this) AdsManager.getInstance().adCallback = null
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Read again at delivery time, so a type of 0 hides the container even if the ad was
        // requested with a non-zero type.
        val disableAdsEnable = ScreenRemoteConfig.nativeAdType
        binding?.apply {
            if (disableAdsEnable == 0) {
                nativeAdContainer.visibility = View.GONE
                // Returns from onNativeAdLoaded itself, not only from the apply block, so nothing
                // is populated.
                return
            } else {
                nativeAdContainer.visibility = View.VISIBLE
                nativeAdContainer.nativeShimmer.visibility = View.GONE
                shimmerAd.visibility = View.GONE
            }
            activity?.apply {
                // Uses the same layout, ad id and colours as the request, so the shown ad matches
                // what was asked for.
                NativeAdManager(this).populateAdView(
                    "generate_password", nativeAd, AdConfigurations(
                        nativeContainer = nativeAdContainer,
                        adMobContainer = nativeAdContainer.adFrame,
                        adLayout = if (ScreenRemoteConfig.nativeAdType == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                        adId = getString(R.string.inner_native_banner),
                        showAD = ScreenRemoteConfig.nativeAdFlag,
                        containerColor = getColor(R.color.primary_ad_color),
                        titleFontColor = getColor(R.color.text_color),
                        bodyFontColor = getColor(R.color.text_color),
                        CTABackgroundColor = Color.parseColor(ScreenRemoteConfig.adButtonColor),
                    ),
                )
            }
        }
    }

    override fun onNativeAdFailed() {
        // Unlike the AdCallback paths, this uses binding!! and expects the view to still exist.
        binding!!.nativeAdContainer.visibility = View.GONE
    }

    override fun onNativeAdShown() {
        // Once the ad is shown, this fragment stops being the app-wide ad callback.
        AdsManager.getInstance().adCallback = null
    }
}
