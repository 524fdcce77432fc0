/*
 * Interstitial ad callbacks: implementers must handle dismissal, while impression defaults to a
 * no-op.
 */
package com.obbetor.wifianalyzer.Ads.newInterstitialHelper

interface IInterstitialListeners {
    fun onInterAdImpression() {
    }

    fun onInterAdDismissed()
}
