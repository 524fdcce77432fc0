package unnamed

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RadioButton
import com.obbetor.wifianalyzer.ui.languageFragment

/**
 * Action 1 previews the default language, action 0 confirms the chosen one, and any other value
 * just navigates back.
 */
class LanguageClickListener(
    val fragment: languageFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            1 -> { // preview
                val ctx = fragment.activity
                if (ctx is com.obbetor.wifianalyzer.ui.MainActivity) {
                    TypedHandler.logAnalyticsEvent(
                        ctx,
                        "default_language_preview_click"
                    )
                }
                fragment.defaultLanguage?.let {
                    fragment.adapter.selectLanguage(
                        it,
                        fragment.selectedIndex
                    )
                }
            }

            0 -> { // done
                val connectivityHelper = fragment.connectivityHelper
                val ctx2 = fragment.activity
                if (ctx2 is com.obbetor.wifianalyzer.ui.MainActivity) {
                    TypedHandler.logAnalyticsEvent(
                        ctx2,
                        "language_done"
                    )
                }
                // Read before setFromSplash(true) below changes it, so the log shows the state on
                // entry.
                val fromSplash = connectivityHelper.value.isFromSplash()
                connectivityHelper.value.isFromSplash()
                val editor = fragment.preferences.prefs.edit()
                editor.putBoolean("afterSplashScreen", false)
                editor.apply()
                val selectedLanguage = fragment.adapter.selectedLanguage
                // With nothing selected this falls back to "en", the same default read below, so a
                // first-time user keeping English gets no restart.
                fragment.languageCode = selectedLanguage?.code ?: "en"
                Log.e(
                    "languageadaptor",
                    "defaultLanguage ${fragment.defaultLanguage?.code} and selectedLanguage ${selectedLanguage?.code} and from splash $fromSplash and defaultLanguage is ${fragment.defaultLanguage}"
                )
                val prevLang = fragment.preferences.prefs.getString("applanguage", "en")
                Log.e("languageadaptorselected", "selected $prevLang ")
                Log.e("languageadaptorselected", "selectedLanguageCode ${fragment.languageCode} ")
                // Only a real language change relaunches the app; choosing the current language
                // simply returns.
                if (prevLang != fragment.languageCode) {
                    if ((fragment.binding.languageRadioButton as RadioButton).isChecked) {
                        fragment.preferences.saveString("applanguage", fragment.languageCode)
                    } else {
                        fragment.preferences.saveString("applanguage", fragment.languageCode)
                    }
                    com.obbetor.wifianalyzer.ui.MainActivity.retainState = false
                    com.obbetor.wifianalyzer.ui.MainActivity.skipIntentHandling = true
                    connectivityHelper.value.setFromSplash(true)
                    // Ad state lives outside the activity, so it outlasts the relaunch unless
                    // reset here.
                    InterstitialAdManager.lastShowTime = 0L
                    InterstitialAdManager.interstitialAd = null
                    InterstitialAdManager.isAdLoading = false
                    InterstitialAdManager.isShowingAd = false
                    val intent =
                        Intent(fragment.requireContext(), com.obbetor.wifianalyzer.ui.MainActivity::class.java)
                    // CLEAR_TASK only works together with NEW_TASK; the pair makes the new
                    // MainActivity the only activity in its task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    fragment.activity?.finishAffinity()
                    fragment.startActivity(intent)
                } else {
                    fragment.navController().navigateBack()
                }
            }

            else -> fragment.navController().navigateBack()
        }
    }
}
