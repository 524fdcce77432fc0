/*
 * Defines the string codes that RewardedAdHelper passes to its callbacks; callers compare the
 * received string against these. JvmName fixes the Java class name of these top-level constants.
 */
@file:JvmName("RewardedAdHelperKt")

package com.obbetor.wifianalyzer.Ads

const val USER_EARNED_REWARD = "user-earned_the_reward"

const val REWARDED_AD_NOT_READY = "The rewarded ad wasn't ready yet."

const val REWARDED_AD_DISMISSED = "on_rewarded_dismissed"

const val REWARDED_AD_FAILED_TO_LOAD = "on_rewarded_failed_to_load"

const val REWARDED_AD_FAILED_TO_SHOW = "on_rewarded_failed_to_show"

const val REWARDED_AD_IMPRESSION = "on_rewarded_impression"

const val REWARDED_AD_LOADED = "on_rewarded_loaded"

const val REWARDED_AD_IS_NULL_LOADING = "rewarded_ad_is_null_loading"

/**
 * RewardedAdHelper sends none of the codes from here down.
 */
const val ALREADY_SHOWING_AD = "already_showing_ad"



const val APP_OPEN_CAPPING = "app_open_capping"

const val NETWORK_ERROR = "network_error"

const val IS_PREMIUM = "is_premium"
