package unnamed

import android.util.Log
import com.obbetor.wifianalyzer.pingtest.PingResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs up to n pings spaced by interval ms, filling progress and pingResults, and stops early once
 * the fragment is destroyed.
 */
suspend fun pingLoopCoroutine(
    n: Int?,
    fragment: PingResultFragment,
    interval: Int?
) {

    n?.let {
        // Max is n-1 because progress is set to the loop index, which ends at n-1.
        fragment.binding.playProgress.max = it - 1
    }

    // Null or non-positive n gives 4, so five pings; n = 10 runs i from 0 to 9, ten pings.
    val iterations = if (n != null && n >= 1) n - 1 else 4

    if (iterations < 0) return  // Safe guard, though unlikely to be needed

    if (fragment.destroyed) return
    // Null intervals or intervals of 100 ms or less fall back to 100 ms.
    val delayTime = if (interval != null && interval > 100) interval.toLong() else 100L
    delay(delayTime)

    for (i in 0..iterations) {
        if (fragment.destroyed) break
            fragment.binding.playProgress.progress = i

        if (n != null) {
            // Only the last ping starts with running set to true, and only when n was given.
            if (i == n-1){
                fragment.running = true
                Log.i("tag_check_last", "in if --------------------------------->: ")
            }
        }

        val results = fragment.pingResults
        val host = fragment.targetIp
        val running = fragment.running
        // Each ping runs as a child of pingJob, so cancelling that job cancels any ping still in
        // flight.
        CoroutineScope(Dispatchers.IO + fragment.pingJob).launch {
            fragment.ping(host, running)
        }.join()

        // The ping has ended, so maxPing holds this ping's time (or the last one answered).
        results.add(
            fragment.appViewModel.roundTo(
                fragment.maxPing,
                0
            )
        )


        // There is no wait after the final ping; destruction is checked before each ping and each wait.
        if (i != iterations) {
            if (fragment.destroyed) break
            delay(delayTime)
        }
    }

}
