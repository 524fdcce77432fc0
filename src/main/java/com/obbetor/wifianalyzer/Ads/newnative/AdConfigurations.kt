package com.obbetor.wifianalyzer.Ads.newnative

/**
 * The A screens' name for the native ad configuration; the class is unnamed.AdConfigurations,
 * which the B screens use.
 */
typealias AdConfigurations = unnamed.AdConfigurations
