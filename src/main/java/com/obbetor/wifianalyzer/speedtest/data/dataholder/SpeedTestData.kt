/*
 * Holds a speed test's status flags and measured results together as one mutable record.
 */
package com.obbetor.wifianalyzer.speedtest.data.dataholder

/**
 * Every property is var and has no default, so callers must pass all twelve values and may change
 * them later.
 */
data class SpeedTestData(
    var mError: Boolean,
    var mIsTestFinished: Boolean,
    var mIsDownloadError: Boolean,
    var mIsDownloadFinished: Boolean,
    var mIsUploadingFinished: Boolean,
    var mIsTestStopped: Boolean,
    var mPing: Int,
    var mJitter: Int,
    var mPacketLoss: String,
    var mUploadSpeed: Double,
    var mDownloadSpeed: Double,
    var mTestType: String,
)
