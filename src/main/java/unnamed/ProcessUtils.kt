/*
 * Decides whether the code runs in the app's main process by comparing the current process name
 * with the application's declared process name. On API 28 and up the name comes from
 * ProcessNames.current(). Below that it tries ActivityThread.currentProcessName by reflection,
 * then falls back to finding this pid in the running-process list.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log

val TAG: String = LogFactory.makeTag("ProcessUtils")

fun isMainProcess(context: Context, callback: ProcessCallback): Boolean {
    val currentName: String? =
        if (Build.VERSION.SDK_INT >= 28) {
            ProcessNames.current()
        } else {
            var found: Boolean = false
            var processName: String? = null
            try {
                val cls = Class.forName("android.app.ActivityThread", false, ProcessHolder::class.java.getClassLoader())
                val method = cls.getDeclaredMethod("currentProcessName")
                method.isAccessible = true
                val result: Any = method.invoke(null)
                // A null or non-String result leaves found false, so the pid lookup still runs.
                if (result is String) {
                    processName = result
                    found = true
                }
            } catch (e: Throwable) {
                // The failure is logged only when LogFactory's level is at most 3, and the
                // fallback runs either way.
                if (LogFactory.getInstance().level <= 3) {
                    Log.d(TAG, "Unable to check ActivityThread for processName", e)
                }
            }
            // Fall back to looking up this pid among the running processes
            if (!found) {
                val myPid: Int = Process.myPid()
                val systemService: Any = context.getSystemService("activity")
                val runningAppProcesses =
                    ((systemService as ActivityManager)).getRunningAppProcesses()
                if (runningAppProcesses != null) {
                    val info = runningAppProcesses.firstOrNull { it.pid == myPid }
                    if (info != null) {
                        processName = info.processName
                    }
                }
            }
            processName
        }
    // If no name was found, null is compared, which matches no non-null process name.
    return currentName == context.applicationInfo.processName
}
