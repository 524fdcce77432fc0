/*
 * Handles uncaught exceptions by logging them, recording them with Firebase Crashlytics when that
 * component exists, and opening a crash screen that receives a text report built from the
 * throwable and its direct cause. The context must be set before any exception arrives, since the
 * crash screen is started from it. The companion's lazy value gives one shared handler. After a
 * one-second pause the process is killed, whether or not the earlier steps succeeded.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obbetor.wifianalyzer.ui.crash_activity.CrashActivity
import kotlin.system.exitProcess

class CrashHandler : Thread.UncaughtExceptionHandler {


    lateinit var context: Context

    companion object {

        val lazyInstance = lazy { CrashHandler() }

        /**
         * Only the first level of cause is written, so deeper causes in the chain are left out.
         */
        fun buildCrashReport(e: Throwable): String {

            val sb = StringBuilder()

            sb.appendLine("---------------- Main Crash Name ----------------")
            sb.appendLine(e.toString())

            sb.appendLine("\n---------------- Stack Trace ----------------\n")
            for (element in e.stackTrace) {
                sb.appendLine(element.toString())
            }
            sb.appendLine("\n---------------- End of Main Crash ----------------\n")

            var cause = e.cause
            if (cause != null) {

                sb.appendLine("\nBackground Thread Crash Log ----------------")

                sb.appendLine("Caused by: $cause")
                for (element in cause!!.stackTrace) {
                    sb.appendLine(element.toString())
                }
                sb.appendLine("---------------- End of Background Crash ----------------\n")
            }
            return sb.toString()

        }

    }

    override fun uncaughtException(thread: Thread, e: Throwable) {

        try {

            // Log the error
            Log.e("CrashManager", "Uncaught exception", e)

            // Log exception to Crashlytics
            var firebaseCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            if (firebaseCrashlytics == null) {
                Log.e("CrashManager", "FirebaseCrashlytics component is not present.")
            }
            // A missing component skips recording, and the crash screen is still opened.
            firebaseCrashlytics?.recordException(e)

            // Launch the crash screen
            val intent = Intent(context, CrashActivity::class.java)
            intent.putExtra("crash_info", buildCrashReport(e))

            // NEW_TASK lets the start work from a non-activity context, and CLEAR_TASK leaves the
            // crash screen alone in a fresh task.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )

            context.startActivity(intent)

            // Allow some time to show the crash screen
            Thread.sleep(1000)
        }
        catch (e:Exception){
            e.printStackTrace()
        }
        finally {

            // Runs even when reporting threw, so the process never goes on after an uncaught
            // exception.
            Process.killProcess(Process.myPid())
            exitProcess(2)


        }
    }
}
