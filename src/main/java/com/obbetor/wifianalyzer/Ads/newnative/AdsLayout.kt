package com.obbetor.wifianalyzer.Ads.newnative

/**
 * The A screens' name for the native ad layout styles; the enum is unnamed.AdLayoutStyle.
 */
typealias AdsLayout = unnamed.AdLayoutStyle
