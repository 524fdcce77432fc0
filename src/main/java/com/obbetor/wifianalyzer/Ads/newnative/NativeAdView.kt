/*
 * Inflates a fixed layout into this ConstraintLayout and exposes four of its child views, each
 * found by id on first use, for callers to fill or show.
 */
package com.obbetor.wifianalyzer.Ads.newnative

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.obbetor.wifianalyzer.R

class NativeAdView(
    context: Context, attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    init {
        // Passing this as the root attaches the inflated children to this view, which the lazy
        // lookups below rely on to find them.
        View.inflate(context, R.layout.dummy_container, this)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Each lookup runs once, on first access after init, and its result is cached.
     */
    val adPlaceHolder by lazy { findViewById<ConstraintLayout>(R.id.parent_native_container) }

    val adFrame by lazy { findViewById<FrameLayout>(R.id.admob_native_container) }
    val nativeShimmer by lazy { findViewById<ShimmerFrameLayout>(R.id.native_shimmer) }
    val loadingText by lazy { findViewById<TextView>(R.id.loading_ad) }
}
