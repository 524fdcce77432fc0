/*
 * Inflates the banner ad layout into itself and exposes its placeholder, ad frame and loading text
 * as lazily found child views.
 */
package com.obbetor.wifianalyzer.Ads.bannerAds

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obbetor.wifianalyzer.R

class BannerAdView : ConstraintLayout {

    companion object {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attaches the inflated views to this layout, so the lookups below can find them.
        inflate(context,R.layout.banner_ad_layout,this)
    }

    /**
     * Each lookup runs on first access and its result is then reused.
     */
    val adPlaceHolder: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.ads_placeholder)
    }
    val adFrame: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.fl_adplaceholder)
    }
    val loadingText: TextView by lazy {
        findViewById<TextView>(R.id.tv_shimmer_placeholder)
    }
}
