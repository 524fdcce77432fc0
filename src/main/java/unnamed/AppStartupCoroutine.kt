/*
 * Starts the app's billing and settings, and lists the installed apps as data usage entries.
 * startApp fills the shared product list and state, creates and connects the shared billing client
 * only while none exists, and sends purchase updates to a BillingFlowLauncher. It then stores the
 * activity, initializes MainContext, reloads settings, applies the language and writes the theme
 * before registering the activity as a preference listener. loadInstalledApps rebuilds the view
 * model's dataUsageList from the package manager.
 */
package unnamed

import android.content.pm.ApplicationInfo
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.obbetor.wifianalyzer.datausage.data.model.DataUsage
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R

/**
 * Sets up billing state, builds and connects the billing client once, then binds this activity to
 * the scanner context (MainContext) and its settings.
 */
fun startApp(activity : MainActivity) {

// for billing


    val priceFormat = BillingUtils.priceFormat

    // The same launcher gets purchase updates and is handed to the connection listener, but only
    // when a new client is built.
    val billingFlowLauncher = BillingFlowLauncher(activity)
    // These ids are appended on every call, even when the billing client already exists.
    premiumProductIds.value.addAll(mutableListOf("yearly_premium", "weekly_premium"))


    skuDetails.value.addAll(listOf())

    connected = true


    // When invoked, the stored callback recreates this activity.
    listener = { activity.recreate() }


    // A client left from an earlier call is reused, so after a recreate it still reports to the
    // launcher it was built with.
    if (billingClient == null) {
        billingLog("Setup new billing client")

        val purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult, purchases ->
                billingFlowLauncher.onPurchasesUpdated(billingResult, purchases)
            }


        val builder = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        // The client is stored in shared state before connecting, so the null check above skips
        // setup on later calls.
        billingClient = builder.build()

        // Start the connection after initializing the billing client.
        billingLog("Connect start with Google Play")
        billingClient?.startConnection(BillingConnectionListener(billingFlowLauncher))
    }


    MainActivity.instance = activity
    Log.i("splash_life_checker", "Main Activity on create called first time done: ")
    val appController = MainContext
    with(appController) {
        // Screen size check without effect
        if ((activity.resources.configuration.screenLayout and 0xf) != 3) {
        }
        // Initialization comes before settings() is read and reloaded below.
        initialize(activity)
        val settings = appController.settings()
        settings.reload()
        activity.applyLanguage()
        activity.mainReloadState = StateHolder(settings)
        val darkMode = activity.preferenceHolder.getTheme() == "dark"
        with(settings.delegate as PreferenceStore) {
            // Dark is stored as 0 and any other theme value as 1; for example "light" gives 1.
            if (darkMode)
                setInt(R.string.theme_key, 0)
            else setInt(R.string.theme_key, 1)

            getSharedPreferences().registerOnSharedPreferenceChangeListener(activity)


        }
    }

}

fun loadInstalledApps(activity : MainActivity) {
    val installedPackages = activity.packageManager.getInstalledPackages(0)
    // Clearing first makes repeated calls replace the list rather than append to it.
    activity.appViewModel.dataUsageList.clear()
    for (info in installedPackages) {
        val applicationInfo = info.applicationInfo ?: continue
        // Either flag counts, so an updated system app with only FLAG_UPDATED_SYSTEM_APP set is
        // still treated as a system app.
        val isSystemApp = (applicationInfo.flags and
                (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0
        val versionName = info.versionName
        if (isSystemApp) {
            // A null versionName skips only this package.
            if (versionName == null) continue
            try {
                // The last argument is true for system apps and false otherwise; all the numeric
                // fields start at zero.
                activity.appViewModel.dataUsageList.add(
                    DataUsage(
                        info.applicationInfo?.loadIcon(activity.packageManager),
                        info.packageName,
                        info.applicationInfo!!.loadLabel(activity.packageManager).toString(),
                        0.0, 0.0, 0.0, 0.0, 0.0, false, true
                    )
                )
            } catch (e: OutOfMemoryError) {
                // Skip apps whose icon or label cannot be loaded
            } catch (e: Exception) {
                // Skip apps whose icon or label cannot be loaded
            }
        } else {
            try {
                if (versionName == null) continue
                activity.appViewModel.dataUsageList.add(
                    DataUsage(
                        info.applicationInfo!!.loadIcon(activity.packageManager),
                        info.packageName,
                        info.applicationInfo!!.loadLabel(activity.packageManager).toString(),
                        0.0, 0.0, 0.0, 0.0, 0.0, false, false
                    )
                )
            } catch (e: OutOfMemoryError) {
                // Skip apps whose icon or label cannot be loaded
            } catch (e: Exception) {
                // Skip apps whose icon or label cannot be loaded
            }
        }
    }
}
