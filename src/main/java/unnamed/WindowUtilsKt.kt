/*
 * Wraps window, system-bar, accessibility, input and surface calls so callers need not branch on
 * the API level themselves. Functions marked for API 30 call the newer platform methods directly.
 * The others check the SDK level and fall back to the deprecated systemUiVisibility flags. Theme
 * detection feeds applySystemBarsTheme, which picks the status-icon and navigation-bar appearance.
 * Several legacy paths assign systemUiVisibility outright, so the last call wins over flags set
 * earlier.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.view.Surface
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import androidx.annotation.RequiresApi
import android.util.Log

@RequiresApi(30)
public fun createAdaptiveIcon(uri: Uri): Icon {
    return Icon.createWithAdaptiveBitmapContentUri(uri)
}

/**
 * Returns the current window metrics bounds in pixels.
 */
@RequiresApi(30)
public fun getWindowBounds(manager: WindowManager): Rect {
    return manager.currentWindowMetrics.bounds
}

@RequiresApi(30)
public fun getStateDescriptionText(info: AccessibilityNodeInfo): CharSequence? {
    return info.stateDescription
}

public fun getThemeName(activity: Activity): String {
    // Only the night bits of uiMode are compared. UI_MODE_NIGHT_YES gives "dark", while NIGHT_NO
    // or UNDEFINED gives "light".
    val currentNightMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
        return "dark"
    }
    return "light"
}

@RequiresApi(30)
public fun setEdgeToEdge(window: Window, decorFitsSystemWindows: Boolean) {
    val view = window.getDecorView()
    @Suppress("DEPRECATION")
    var flags = view.getSystemUiVisibility()
    // Clears the stable-layout flag when the decor fits system windows and sets it otherwise, then
    // applies the same choice through the API 30 call.
    flags = if(decorFitsSystemWindows) { flags and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv() } else { flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE}
    @Suppress("DEPRECATION")
    view.setSystemUiVisibility(flags)
    window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}

@RequiresApi(30)
public fun setFitsSystemWindows(window: Window, fitSystemWindows: Boolean) {
    window.setDecorFitsSystemWindows(fitSystemWindows)
}

@RequiresApi(30)
public fun setInitialSurroundingText(info: EditorInfo, text: CharSequence) {
    // Offset 0 marks the given text as starting at the beginning of the surrounding text.
    info.setInitialSurroundingSubText(text, 0)
}

public fun setLightNavigationBars(activity: Activity, isLight: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = activity.window.insetsController
        // The mask limits the change to the light-navigation bit, so the value is that bit or 0
        // and other appearance bits stay as they were.
        controller?.setSystemBarsAppearance((if (isLight) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0), WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
    } else {
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = if (isLight) activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
    }
}

@RequiresApi(30)
public fun setStateDescriptionText(info: AccessibilityNodeInfo, stateDescriptionText: CharSequence?) {
    info.setStateDescription(stateDescriptionText)
}

public fun setLightStatusBarIcons(activity: Activity, lightIcons: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = activity.window.insetsController
        // The flag is inverted: lightIcons = true clears APPEARANCE_LIGHT_STATUS_BARS, because the
        // light appearance draws dark icons.
        controller?.setSystemBarsAppearance((if (lightIcons) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS), WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    } else {
        // Same inversion on the legacy flag. Light icons clear SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and
        // dark icons set it.
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = if (lightIcons) activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/**
 * A dark theme gets light status icons and a non-light navigation bar. A light theme gets the
 * opposite on both.
 */
public fun applySystemBarsTheme(activity: Activity) {
    if (getThemeName(activity) == "dark") {
        setLightStatusBarIcons(activity,  true)
        setLightNavigationBars(activity, false)
    } else {
        setLightStatusBarIcons(activity,false)
        setLightNavigationBars(activity, true)
    }
}


public fun showNavigationBars(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setNavigationBarsVisible(activity, true)
    } else {
        @Suppress("DEPRECATION")
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Assigns rather than ORs, so any other visibility flags on the decor view are cleared.
        activity.window.decorView.systemUiVisibility = flags
    }
}

@RequiresApi(30)
public fun setNavigationBarsVisible(activity: Activity, visible: Boolean) {
    // With no insets controller the call is a no-op.
    val controller = activity.window.insetsController ?: return
    if (visible) {
        controller.show(WindowInsets.Type.navigationBars())
        // Showing also clears the light navigation-bar appearance bit.
        controller.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        )
    } else {
        controller.hide(WindowInsets.Type.navigationBars())
        @Suppress("DEPRECATION")
        val flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Besides hiding through the controller, this replaces all legacy flags with the
        // immersive-sticky hide-navigation set.
        activity.window.decorView.systemUiVisibility = flags
    }
}

public fun showStatusBars(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setStatusBarsVisible(activity, true)
    } else {
        setStatusBarsVisibleLegacy(activity, true)
    }
}

@RequiresApi(30)
public fun setStatusBarsVisible(activity: Activity, visible: Boolean) {
    val controller = activity.window.insetsController ?: return
    if (visible) {
        controller.show(WindowInsets.Type.statusBars())
        controller.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        controller.hide(WindowInsets.Type.statusBars())
        // Short-edges cutout mode lets the window extend into the display cutout area while the
        // status bar is hidden.
        activity.window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}

public fun setStatusBarsVisibleLegacy(activity: Activity, visible: Boolean) {
    val decorView = activity.window.decorView
    @Suppress("DEPRECATION")
    decorView.systemUiVisibility =
        if (visible) {
            // The window flag changes run inside the if expression, so they happen before the
            // chosen flags are assigned to the decor view.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Hiding sets FLAG_FULLSCREEN on the window and applies the full immersive-sticky
            // fullscreen flag set.
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        }
}

@RequiresApi(30)
public fun setVideoFrameRate(surface: Surface, frameRate: Float) {
    try {
        // A rate of 0 requests default compatibility; any other rate, e.g. 30f, is marked as a
        // fixed-source rate.
        surface.setFrameRate(frameRate, if (frameRate == 0f) Surface.FRAME_RATE_COMPATIBILITY_DEFAULT else Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE)
    } catch (e: IllegalStateException) {
        // Only IllegalStateException is caught. It is logged as a warning and the function returns
        // normally.
        Log.w("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e)
    }
}
