package unnamed

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.obbetor.wifianalyzer.databinding.FragmentSettingBinding
import com.obbetor.wifianalyzer.ui.setting.SettingFragment
import kotlin.jvm.internal.Ref

/**
 * The settings night-mode switch: saves the theme the switch now shows and applies it. Once the
 * user has chosen, the system night mode no longer picks the theme at start.
 */
class NightModeSwitchListener(
    private val kind: Int,
    private val activity: Activity,
    private val fragment: SettingFragment,
    private val binding: FragmentSettingBinding,
    private val isFromSplash: Ref.BooleanRef,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val preferences = AppPreferences(activity)
        val dark = binding.nightModeSwitch.isChecked
        preferences.setTheme(if (dark) "dark" else "light")
        preferences.prefs.edit().putBoolean("first_time_theme_changed", false).apply()
        AppCompatDelegate.setDefaultNightMode(
            if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
