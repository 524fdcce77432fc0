/*
 * Collects View and Context extension helpers: a debounced click listener that is also gated by
 * the shared MainActivity.clickable flag, visibility and margin shortcuts, a connectivity check,
 * and styling and sizing of an ad container chosen by its AdsLayout value. modifyAdPlaceHolder
 * sets margins through setMargins, so margins only take effect when the view's layout params are
 * MarginLayoutParams. The plain-parameter wrappers at the end forward to the extension functions,
 * so callers can use either form.
 */
package com.obbetor.wifianalyzer.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.obbetor.wifianalyzer.Ads.newnative.AdsLayout
import com.obbetor.wifianalyzer.ui.MainActivity
import com.intuit.sdp.R

object Extensions {

    /**
     * The action runs only when activity is a MainActivity and MainActivity.clickable is true; the
     * listener then sets the flag to false and calls clickAble() before running action. With a
     * null or any other activity, or a null or false flag, the click does nothing.
     */
    fun View.setOnOneClickListener(activity: Activity?, debounceTime: Long = 500, action: () -> Unit) {
        this.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, starting at 0, so the first click passes the
            // debounce check because elapsedRealtime counts milliseconds since boot.
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // Example with debounceTime 500: a click at 10_000 passes, and one at 10_300 is
                // dropped because 300 < 500. The dropped click leaves lastClickTime at 10_000, so
                // a click at 10_500 passes again.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < debounceTime) return
                else {
                    activity?.let {
                        if (it is MainActivity) {
                            MainActivity.clickable?.let { click ->
                                if (click) {
                                    MainActivity.clickable = false
                                    it.clickAble()
                                    action()
                                }
                            }
                        }
                    }
                }
                // The timer is reset for every click that passed the debounce check, even when the
                // clickable gate blocked the action.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    /**
     * GONE also frees the view's space in the layout, while hidden() below keeps the space with
     * INVISIBLE.
     */
    fun View.hide() {
        this.visibility = View.GONE
    }

    fun View.hidden() {
        this.visibility = View.INVISIBLE
    }

    fun View.show() {
        this.visibility = View.VISIBLE
    }

    fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        // The call is silently skipped when the layout params are null or of a type without
        // margins. requestLayout is needed so that the changed margins are measured again.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val p = layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            requestLayout()
        }
    }

    /**
     * Returns true only if the active network reports a Wi-Fi, cellular or Ethernet transport. It
     * does not check whether that network actually reaches the internet, and reading the active
     * network needs the ACCESS_NETWORK_STATE permission.
     */
    fun Context.isNetworkAvailable(): Boolean {
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

// Function to modify the ad placeholder
    fun View.modifyAdPlaceHolder(
        adLayoutId: AdsLayout?,
        containerBackgroundColor: Int?,
        containerBackgroundRadius: Float,
        containerMargin: Int,
        containerMarginLeft: Int,
        containerMarginTop: Int,
        containerMarginRight: Int,
        containerMarginBottom: Int
    ) {

        // Create a new GradientDrawable to apply the background changes
        val background = GradientDrawable()

        // Set the corner radius of the container's background
        val cornerRadius = containerBackgroundRadius
        // GradientDrawable takes the corner radius in pixels, so callers must pass pixels, not dp.
        background.cornerRadius = cornerRadius

        // Set the margin of the container
        if (containerMargin > 0) {
            // A positive uniform margin wins over the per-side values. For example,
            // containerMargin 8 with containerMarginLeft 20 gives 8 on every side. When all values
            // are zero, the existing margins stay as they are.
            this.setMargins(containerMargin, containerMargin, containerMargin, containerMargin)
        } else if (containerMarginLeft != 0 || containerMarginTop != 0 || containerMarginRight != 0 || containerMarginBottom != 0) {
            this.setMargins(
                containerMarginLeft, containerMarginTop, containerMarginRight, containerMarginBottom
            )
        }

        // Set the background color of the container
        containerBackgroundColor?.let { color ->
            try {
                // A null color falls back to the light grey #F3F3F3.
                background.setColor(color)
            } catch (e: Exception) {
                background.setColor(Color.parseColor("#F3F3F3"))
            }
        } ?: background.setColor(Color.parseColor("#F3F3F3"))
        // This replaces any background the view had before.
        this.background = background

        // Set the height of the ad layout based on its placeholder type
        when (adLayoutId) {
            // Paired variants share a height: ONE 125sdp, TWO and FIVE 240sdp, THREE 70sdp, FOUR
            // 180sdp, and SEVEN A/B/C 105sdp. apply changes the existing params, and the
            // reassignment makes the view lay itself out again. The view must already have layout
            // params.
            AdsLayout.ONE_A -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._125sdp) }
            }

            AdsLayout.ONE_B -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._125sdp) }
            }

            AdsLayout.TWO_A -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._240sdp) }
            }

            AdsLayout.TWO_B -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._240sdp) }
            }

            AdsLayout.THREE_A -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._70sdp) }
            }

            AdsLayout.THREE_B -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._70sdp) }
            }

            AdsLayout.FOUR_A -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._180sdp) }
            }

            AdsLayout.FOUR_B -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._180sdp) }
            }

            AdsLayout.FIVE_A -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._240sdp) }
            }

            AdsLayout.FIVE_B -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._240sdp) }
            }

            AdsLayout.SEVEN_A -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._105sdp) }
            }

            AdsLayout.SEVEN_B -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._105sdp) }
            }

            AdsLayout.SEVEN_C -> {
                this.layoutParams =
                    this.layoutParams.apply { this.height = context.resources.getDimensionPixelSize(R.dimen._105sdp) }
            }


            else -> {
                // A null or unlisted layout sets the height to 0, which hides the container while
                // its visibility is still VISIBLE.
                this.layoutParams = this.layoutParams.apply { this.height = 0 }
            }
        }
    }

    // The same helpers in the static-call form (Extensions.hide(view)) that part of the code uses.
    @JvmName("hideView")
    fun hide(view: View) = view.hide()

    @JvmName("hiddenView")
    fun hidden(view: View) = view.hidden()

    @JvmName("showView")
    fun show(view: View) = view.show()

    @JvmName("isNetworkAvailableFor")
    fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

    /**
     * All nine arguments are forwarded in the same order, so the margin rules above apply
     * unchanged.
     */
    @JvmName("modifyAdPlaceHolderOf")
    fun modifyAdPlaceHolder(
        view: View,
        adLayoutId: AdsLayout?,
        containerBackgroundColor: Int?,
        containerBackgroundRadius: Float,
        containerMargin: Int,
        containerMarginLeft: Int,
        containerMarginTop: Int,
        containerMarginRight: Int,
        containerMarginBottom: Int
    ) = view.modifyAdPlaceHolder(
        adLayoutId, containerBackgroundColor, containerBackgroundRadius, containerMargin,
        containerMarginLeft, containerMarginTop, containerMarginRight, containerMarginBottom
    )
}
