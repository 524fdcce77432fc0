package com.obbetor.wifianalyzer.utils

import android.util.Log

// Debug logging tagged with the caller's class name: logD for general traces, logE for errors,
// logIA for interstitial ads and logNA for native ads. Each can be called on the caller or with
// the caller as the first argument.

fun Any.logD(message: String) {
    Log.d(javaClass.simpleName, message)
}

@JvmName("logDFor")
fun logD(caller: Any, message: String) {
    Log.d(caller.javaClass.simpleName, message)
}

fun Any.logE(message: String) {
    Log.e(javaClass.simpleName, message)
}

@JvmName("logEFor")
fun logE(caller: Any, message: String) {
    Log.e(caller.javaClass.simpleName, message)
}

fun Any.logIA(message: String) {
    Log.i("InterstitialAd", message)
}

@JvmName("logIAFor")
fun logIA(caller: Any, message: String) {
    Log.i("InterstitialAd", message)
}

fun Any.logNA(message: String) {
    Log.i("NativeAd", message)
}

@JvmName("logNAFor")
fun logNA(caller: Any, message: String) {
    Log.i("NativeAd", message)
}
