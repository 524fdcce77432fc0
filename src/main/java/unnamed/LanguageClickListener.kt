package unnamed

import android.util.Log
import android.view.View
import android.widget.RadioButton
import com.obbetor.wifianalyzer.ui.on_boarding_language.OnBoardingLanguageFragment

/**
 * Action 0 confirms the language chosen on the onboarding language screen, which has already moved
 * on to the feature pager.
 */
class LanguageClickListener(
    val fragment: OnBoardingLanguageFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> { // done
                val connectivityHelper = lazyOf(fragment.sharedPref)
                val ctx2 = fragment.activity
                if (ctx2 is com.obbetor.wifianalyzer.ui.MainActivity) {
                    AnalyticsLogger.logAnalyticsEvent(
                        ctx2,
                        "language_done"
                    )
                }
                // Read before setFromSplash(true) below changes it, so the log shows the state on
                // entry.
                val fromSplash = connectivityHelper.value.isFromSplash()
                connectivityHelper.value.isFromSplash()
                val editor = fragment.sharedPref.prefs.edit()
                editor.putBoolean("afterSplashScreen", false)
                editor.apply()
                val selectedLanguage = fragment.adapter.selectedItem
                // With nothing selected this falls back to "en", the same default read below, so a
                // first-time user keeping English gets no restart.
                fragment.languageCode = selectedLanguage?.code ?: "en"
                Log.e(
                    "languageadaptor",
                    "defaultLanguage ${fragment.selectedLanguage?.code} and selectedLanguage ${selectedLanguage?.code} and from splash $fromSplash and defaultLanguage is ${fragment.selectedLanguage}"
                )
                val prevLang = fragment.sharedPref.prefs.getString("applanguage", "en")
                Log.e("languageadaptorselected", "selected $prevLang ")
                Log.e("languageadaptorselected", "selectedLanguageCode ${fragment.languageCode} ")
                // Only a real language change recreates the activity; choosing the current
                // language leaves the pager as it is.
                if (prevLang != fragment.languageCode) {
                    if ((fragment.binding!!.radioButton as RadioButton).isChecked) {
                        fragment.sharedPref.saveString("applanguage", fragment.languageCode)
                    } else {
                        fragment.sharedPref.saveString("applanguage", fragment.languageCode)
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
                    // Made anew in place, the activity applies the saved locale and keeps its
                    // screens, so the pager that Next opened stays on top.
                    fragment.activity?.recreate()
                }
            }
        }
    }
}
