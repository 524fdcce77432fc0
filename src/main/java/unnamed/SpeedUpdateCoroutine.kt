/*
 * Formats the stored mobile and Wi-Fi usage figures of a DataUsageTracker into unit-labelled
 * strings for branch 2, and registers the Wi-Fi network callback of a WhoIsUsingWifiViewModel for
 * any other branch. In the usage branch, mobile, then Wi-Fi, then total are formatted in that
 * order. Each step writes its string back to the tracker and publishes a fresh UsageState, so
 * later steps reuse the strings that earlier steps just set. The callback branch relies on the
 * view model's callbackRegistered flag to register only once.
 */
package unnamed

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel
import com.obbetor.wifianalyzer.R

/**
 * Coroutine body shared by several screens; [branch] selects the block that runs on [target]:
 * 2 formats the data usage figures of a DataUsageTracker, any other branch registers the Wi-Fi
 * network callback of a WhoIsUsingWifiViewModel. The other branches (ad manager, apps usage,
 * devices, socket, FAQ, home, map, ping, security test, show password, receiver) were written
 * against other versions of their screens and no caller builds them, so they are left out.
 */
class SpeedUpdateCoroutine(
    val target: Any?,
    continuation: Any?,
    val branch: Int,
) {

    /**
     * Runs to completion without suspending and ignores result. It always returns Unit, whichever
     * branch ran.
     */
    fun invokeSuspend(result: Any?): Any? {
        when (branch) {
            2 -> with(target as DataUsageTracker) {
                // The state holder is read once and reassigned by each of the three formatting
                // steps. Observers of it can therefore see up to three successive UsageState
                // values per run, and the last one carries all three new strings.
                val value = usageState
                val ctx = application
                when {
                    // Values of 1024 or more are divided by 1024 and labelled with the gbs string.
                    // For example, 2048.0 becomes formatSize(2.0, 2) followed by the gbs text.
                    mobileBytes >= 1024.0 -> {
                        (UsageState(
                            totalUsage,
                            (SizeFormatter.formatSize(mobileBytes / 1024.0, 2) + " " + ctx.getString(R.string.gbs)).also {
                                mobileUsage = it
                            },
                            wifiUsage
                        )).apply { value.value = this }
                    }
                    mobileBytes < 0.0 -> {
                        (UsageState(
                            totalUsage,
                            (SizeFormatter.formatSize(mobileBytes * 1024.0, 2) + " " + ctx.getString(R.string.kbs)).also {
                                mobileUsage = it
                            },
                            wifiUsage
                        )).apply { value.value = this }
                    }
                    // Only values from 0 up to just below 1024 reach this case. They are formatted
                    // unchanged with the mbs label.
                    mobileBytes <= 0.0 || mobileBytes < 1024.0 -> {
                        (UsageState(
                            totalUsage,
                            (SizeFormatter.formatSize(mobileBytes, 2) + " " + ctx.getString(R.string.mbs))
                                .also { mobileUsage = it },
                            wifiUsage
                        )).apply { value.value = this }
                    }
                }
                when {
                    // The mobile string passed here is the one set by the block above, not the
                    // value from before this run.
                    wifiBytes >= 1024.0 -> {
                        (UsageState(
                            totalUsage,
                            mobileUsage,
                            (SizeFormatter.formatSize(wifiBytes / 1024.0, 2) + " " + ctx.getString(R.string.gbs)).also {
                                wifiUsage = it
                            }
                        )).apply { value.value = this }
                    }
                    wifiBytes < 0.0 -> {
                        (UsageState(
                            totalUsage,
                            mobileUsage,
                            (SizeFormatter.formatSize(wifiBytes * 1024.0, 2) + " " + ctx.getString(R.string.kbs)).also {
                                wifiUsage = it
                            }
                        )).apply { value.value = this }
                    }
                    wifiBytes <= 0.0 || wifiBytes < 1024.0 -> {
                        (UsageState(
                            totalUsage,
                            mobileUsage,
                            (SizeFormatter.formatSize(wifiBytes, 2) + " " + ctx.getString(R.string.mbs))
                                .also { wifiUsage = it }
                        )).apply { value.value = this }
                    }
                }
                // The total is summed from the raw numbers rather than the formatted strings. For
                // example, 512.0 mobile plus 768.0 Wi-Fi gives 1280.0, which falls in the first
                // case and formats as 1.25 with the gbs label.
                val total = mobileBytes + wifiBytes
                when {
                    total >= 1024.0 -> {
                        (UsageState(
                            (SizeFormatter.formatSize(total / 1024.0, 2) + " " + ctx.getString(R.string.gbs))
                                .also { totalUsage = it },
                            mobileUsage,
                            wifiUsage
                        )).apply { value.value = this }
                    }
                    total < 0.0 -> {
                        (UsageState(
                            (SizeFormatter.formatSize(total * 1024.0, 2) + " " + ctx.getString(R.string.kbs))
                                .also { totalUsage = it },
                            mobileUsage,
                            wifiUsage
                        )).apply { value.value = this }
                    }
                    total <= 0.0 || total < 1024.0 -> {
                        (UsageState(
                            (SizeFormatter.formatSize(total, 2) + " " + ctx.getString(R.string.mbs))
                                .also { totalUsage = it },
                            mobileUsage,
                            wifiUsage
                        )).apply { value.value = this }
                    }
                }
            }
            else -> with(target as WhoIsUsingWifiViewModel) {
                try {
                    // The request matches only networks with Wi-Fi transport, so the callback
                    // receives only Wi-Fi network events.
                    val req = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build()
                    // Checking the flag stops repeated runs from adding the same callback again.
                    if (!callbackRegistered) {
                        connectivityManager.registerNetworkCallback(
                            req,
                            `networkCallback$delegate`.value
                        )
                        // The flag is set only after the register call returns. If that call
                        // throws, the flag stays false and a later run tries again.
                        callbackRegistered = true
                        Log.d("WifiCallback", "Network callback registered")
                    } else {
                        Log.d("WifiCallback", "Network callback already registered")
                    }
                } catch (e: Exception) {
                    // Any failure is logged and swallowed, so the caller never sees it.
                    Log.e("WifiCallback", "Error registering network callback: ${e.message}")
                }
            }
        }
        return Unit
    }
}
