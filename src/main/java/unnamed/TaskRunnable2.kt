/*
 * Runs one of many unrelated actions, chosen by an integer code, so that a single Runnable class
 * can be handed to anything that runs a Runnable for each of them. The constructor fixes the code
 * and the payload. run() casts the payload to the type that code expects, then either passes it to
 * a method or does the work inline. A payload of the wrong type for its code fails with
 * ClassCastException at run time, and any code outside 0 to 28 falls through to W2.a. The inline
 * cases cover connectivity checks, menu rebuilds, lifecycle event dispatch, purchase queries and
 * config writes.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.obbetor.wifianalyzer.ui.main.HomeFragment
import com.obbetor.wifianalyzer.ui.map.MapFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.Jj
import com.inmobi.media.W2
import com.ironsource.He
import com.ironsource.R9
import com.ironsource.af
import com.ironsource.ye
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.onesignal.NotificationOpenedActivityHMS
import com.onesignal.notifications.activities.NotificationOpenedActivityBase
import com.tiktok.appevents.DeeplinkCallbackWrapper
import com.tiktok.appevents.TTAppEventLogger
import com.unity3d.ironsourceads.InitListener
import com.obbetor.wifianalyzer.R
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/** Runs the action selected by [type] on [payload]. */
class TaskRunnable2(val type: Int, val payload: Any?) : Runnable {
    override fun run() {
        when (type) {
            // Codes 0 to 6 only cast the payload and hand it to a method, so the cast alone fixes
            // which payload type each of these codes accepts.
            0 -> He.h(payload as ye)
            1 -> He.i(payload as IronSourceError)
            2 -> He.k(payload as af)
            3 -> (payload as HomeFragment).invokePendingAction()
            4 -> InMobiAudio.a(payload as InMobiAudio)
            5 -> Jj.a(payload as Jj)
            6 -> LevelPlayNativeAd.c(payload as LevelPlayNativeAd)
            7 -> {
                val task = payload as SemaphoreTask
                val semaphore = task.semaphore
                val listener = task.listener
                // With no listener, the source is never read and the semaphore is never touched.
                if (listener != null) {
                    var acquired = false
                    try {
                        // Acquiring before read() limits concurrent reads to the semaphore's
                        // permits. An interrupt while waiting ends the task silently, with no
                        // callback.
                        semaphore.acquire()
                        acquired = true
                        listener.onResult(task.source.read())
                    } catch (_: InterruptedException) {
                    } finally {
                        // The flag makes the release happen only after a successful acquire, so an
                        // interrupted wait doesn't add a permit the task never took.
                        if (acquired) {
                            semaphore.release()
                        }
                    }
                }
            }
            8 -> (payload as Cleaner).clean()
            9 -> {
                val mapFragment = payload as MapFragment
                val appContext = mapFragment.appContext
                // Connected means Wi-Fi is switched on and the active network has Wi-Fi or
                // cellular transport. For example, Wi-Fi on with only a cellular network active
                // counts as connected, while Wi-Fi off counts as disconnected even with mobile
                // data.
                val wifiManager = appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                var isConnected = false
                if (wifiManager.isWifiEnabled) {
                    val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    if (activeNetwork != null) {
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null) {
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            ) {
                                isConnected = true
                            }
                        }
                    }
                }
                // Nothing happens when connected. When offline, cached hotspots with map sync
                // enabled are drawn instead of showing a dialog.
                if (!isConnected) {
                    if (((mapFragment.viewModel.hotspotsState() as StateHolder).currentValue() as List<*>).size > 0 &&
                        mapFragment.sharedPref.preferences.getBoolean("is_map_sync", false)
                    ) {
                        // mapSynced stops markers from being redrawn once they are already on the
                        // map.
                        if (!mapFragment.mapSynced) {
                            mapFragment.updateHotspotMarkers(
                                (mapFragment.viewModel.hotspotsState() as StateHolder).currentValue() as List<*>
                            )
                        }
                    } else {
                        // With no cached hotspots or with sync off, the spinner is hidden and the
                        // no-internet dialog is considered.
                        val binding = mapFragment.binding
                        if (binding != null) {
                            (binding.progressBar as ProgressBar).visibility = View.GONE
                        }
                        // Returns from run() if the back stack has no current entry or that entry
                        // has no destination.
                        val currentDestId =
                            mapFragment.navigator.backStack.currentEntry()?.destination?.id ?: return
                        // The dialog is built only while the map destination is current, so it
                        // never appears over another screen.
                        if (currentDestId == R.id.mapFragment) {
                            val context = mapFragment.activity
                            if (context != null) {
                                val dialogView =
                                    LayoutInflater.from(context).inflate(R.layout.not_internet_dialog, null)
                                val okBtn = dialogView.findViewById<TextView>(R.id.ok_btn)
                                // The OK button's handling is started as a coroutine in the
                                // fragment's lifecycle scope before the dialog itself is created.
                                LifecycleScopes.scopeOf(mapFragment).launchTask(
                                    ScreenStateCoroutine(
                                        okBtn,
                                        context,
                                        mapFragment,
                                        null,
                                        4
                                    )
                                )
                                val builder = AlertDialog.Builder(context)
                                builder.setView(dialogView)
                                // The dialog is stored on the fragment, replacing any earlier
                                // reference. It can't be dismissed by back or by an outside touch,
                                // and its transparent window lets the inflated layout supply the
                                // visible background.
                                mapFragment.alertDialog = builder.create()
                                mapFragment.alertDialog?.let {
                                    it.setCancelable(false)
                                    it.window?.setBackgroundDrawableResource(android.R.color.transparent)
                                }

                                // Showing is skipped when the activity is finishing or destroyed,
                                // and also when this dialog is already visible.
                                if (!context.isFinishing && !context.isDestroyed) {
                                    val isShowing = mapFragment.alertDialog?.isShowing
                                    if (!isShowing!!) {
                                        mapFragment.alertDialog?.show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                val value = payload as MaterialButton
                val forceBackground = MaterialButton.O
                val iconEnabledValue = if (value.E) 1 else 0
                val shadowEnabledValue = if (value.G) 1 else 0
                var iconLeftPadding = 0
                // F gets a nonzero value only when both E and G are true: elevation times 0.11,
                // truncated. For example, an elevation of 20.0 gives 2. A null drawable state, or
                // either flag being false, gives 0.
                if (iconEnabledValue != 0 && shadowEnabledValue != 0) {
                    val drawableState = value.e.a(false)
                    if (drawableState != null) {
                        iconLeftPadding = (drawableState.elevation * 0.11f).toInt()
                    } else {
                        iconLeftPadding = 0
                    }
                }
                value.F = iconLeftPadding
                // B() runs only after F has been assigned, and invalidate() then requests a
                // redraw.
                value.B()
                value.invalidate()

            }
            11 -> MaxAdPlacer.c(payload as MaxAdPlacer)
            12 -> MaxNativeAdView.c(payload as MaxNativeAdView)
            13 -> MessagingServiceImpl.d(payload as CommunicatorMessageImpl)
            14 -> MoreOfferContainerView.b(payload as MoreOfferContainerView)
            15 -> {
                val activity = payload as NotificationOpenedActivityBase
                // Checking both states avoids calling finish() again on an activity that is
                // already closing.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.finish()
                }
            }
            16 -> {
                val activity = payload as NotificationOpenedActivityHMS
                // Same guard as code 15, applied to the other notification activity type.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.finish()
                }
            }
            17 -> {
                val counter = payload as LifecycleCounter
                val observers = counter.observers
                // Pause is dispatched when nothing is resumed. Stop follows only once paused is
                // true, so this task never sends ON_STOP before ON_PAUSE. For example, resumeCount
                // 0 with startCount 1 dispatches ON_PAUSE only.
                if (counter.resumeCount == 0) {
                    counter.paused = true
                    observers.handle(LifecycleEvent.ON_PAUSE)
                }
                if (counter.startCount == 0 && counter.paused) {
                    observers.handle(LifecycleEvent.ON_STOP)
                    counter.stopped = true
                }
            }
            18 -> R9.d(payload as InitListener)
            19 -> (payload as Refresher).refresh()
            20 -> {
                val state = payload as StartState
                val hasObservers = state.count > 0
                // compareAndSet lets at most one run launch. The flag is only claimed when there
                // are observers.
                val shouldStart = hasObservers && state.started.compareAndSet(false, true)
            
                if (shouldStart && hasObservers) {
                    val scope = state.owner.coroutineScope
                    // The launched SuspendTask receives the state object. Nothing here resets
                    // started, so later runs of this code don't launch again.
                    launch(scope, state.dispatchContext, SuspendTask(state, null, 0), 2)
                }
            }

            21 -> {
                val binding = payload as DialogBinding
                val queue = binding.secondary as ArrayDeque<*>
                // The join runs under the queue's lock, so writers synchronizing on the same queue
                // can't change it mid-iteration. Each item gets a trailing comma; for example,
                // items a and b are saved as "a,b,".
                synchronized(queue) {
                    val prefsEditor = (binding.primary as SharedPreferences).edit()
                    val builder = StringBuilder()
                    for (item in queue) {
                        builder.append(item as String).append(",")
                    }
                    // apply() writes asynchronously, and each run overwrites the key with the
                    // whole queue.
                    prefsEditor.putString("topic_operation_queue", builder.toString()).apply()
                }
            }
            22 -> {
                val task = payload as SideSheetTask
                task.animating = false
                val behavior = task.behavior as SideSheetBehavior<*>
                val viewDragHelper = behavior.i
                // While the drag helper reports started, the task keeps sliding toward target.
                // Otherwise, x(target) is called on the behaviour only when h equals 2.
                if (viewDragHelper != null && viewDragHelper.isStarted) {
                    task.slide(task.target)
                } else if (behavior.h == 2) {
                    behavior.x(task.target)
                }
            }
            23 -> {
                val parent = (payload as ViewWrapper).view
                val group = parent.parent
                // A view with no parent, or with a parent that is not a ViewGroup, is left alone,
                // so a second run does nothing.
                if (group is ViewGroup) {
                    group.removeView(parent)
                }
            }
            24 -> TTAppEventLogger.g(payload as DeeplinkCallbackWrapper)
            25 -> {
                val layoutInput = payload as TextInputLayout
                val value = TextInputLayout.C0
                layoutInput.e.requestLayout()
            }
            26 -> {
                val toolbar = payload as Toolbar
                // H holds the items this task recorded on its previous run. Each is removed from
                // o() by item id before the callbacks run again, so repeated runs don't duplicate
                // entries.
                val prevItems = toolbar.H
                var index = 0
                val prevSize = prevItems.size
                while (index < prevSize) {
                    val item = prevItems[index]
                    index++
                    val menuItem = item as MenuItem
                    toolbar.o().removeItem(menuItem.itemId)
                }
                val menu = toolbar.o()
                val prevMenuItems = toolbar.l()
                val providers = toolbar.G
                val inflater = ToolbarMenuInflater(toolbar.context)
                val iterator = providers.callbacks as CopyOnWriteArrayList<MenuCallback>
                // The callbacks are in a copy-on-write list, so a callback added or removed during
                // this loop doesn't disturb the iteration.
                for (provider in iterator) {
                    provider.prepareMenu(menu, inflater)
                }
                val snapshotItems = toolbar.l()
                // H becomes the result of l() after the callbacks minus its result before them.
                // For example, before [A] and after [A, B, C] stores [B, C]; removeAll drops every
                // item equal to one in the earlier result.
                snapshotItems.removeAll(prevMenuItems)
                toolbar.H = snapshotItems
            }
            27 -> {
                val helper = payload as BillingHelper
                // busy marks the query as in progress. It is reset after the try, including when
                // the catch has printed an exception.
                helper.busy = true
                try {
                    // The method is found by reflection once and cached on the helper, with access
                    // checks disabled for later invokes.
                    if (helper.getPurchasesMethod == null) {
                        val method = BillingHelper.Reflector.findMethod(BillingHelper.serviceClass)
                        helper.getPurchasesMethod = method
                        method.isAccessible = true
                    }
                    val method = helper.getPurchasesMethod!!
                    val service = helper.service
                    // The arguments are 3, the package name, "inapp" and null. A RESPONSE_CODE of
                    // 0 is treated as success; any other code leaves all state untouched.
                    val result = method.invoke(service, 3, (helper.app as com.onesignal.core.internal.application.impl.a).e.packageName, "inapp", null) as Bundle
                    if (result.getInt("RESPONSE_CODE") == 0) {
                        val skuList = ArrayList<String>()
                        val tokenList = ArrayList<String>()
                        val purchaseIds = result.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                        // The item list and the data list are read by the same index, so they must
                        // have the same length. A missing list throws, and the catch reports it.
                        val purchaseDataList = result.getStringArrayList("INAPP_PURCHASE_DATA_LIST")!!
                        val listSize = purchaseDataList.size
                        var i = 0
                        while (i < listSize) {
                            val json = purchaseDataList[i]
                            val skuID = purchaseIds!![i]
                            val purchaseToken = JSONObject(json).getString("purchaseToken")
                            // Tokens already in knownTokens, or seen earlier in this batch, are
                            // skipped. For example, data tokens [t1, t1, t2] with t2 already known
                            // yield only t1 and its SKU.
                            if (!helper.knownTokens.contains(purchaseToken) && !tokenList.contains(purchaseToken)) {
                                tokenList.add(purchaseToken)
                                skuList.add(skuID)
                            }
                            i++
                        }
                        // New purchases go to handlePurchases. An empty data list clears the
                        // pending flag and persists false, while a non-empty list holding only
                        // known tokens changes nothing.
                        if (skuList.size > 0) {
                            helper.handlePurchases(skuList, tokenList)
                        } else if (purchaseDataList.size == 0) {
                            helper.hasPending = false
                            (helper.prefs as PreferenceStore).saveBool("GTPlayerPurchases", "ExistingPurchases", false)
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                helper.busy = false
            }
            28 -> {
                val handle = payload as TaskHandle
                (handle.pendingTask as AtomicReference<Any?>).set(null)
                var dataToUpdate: Map<String, String>? = null
                synchronized(handle) {
                    // The mark acts as a dirty flag. When it is set, the data is copied under the
                    // snapshot's own lock into an unmodifiable map, and the mark is cleared while
                    // the same reference is kept, so a second run with no new change writes
                    // nothing.
                    if ((handle.snapshotRef as AtomicMarkableReference<ConfigSnapshot>).isMarked) {
                        val configSnapshot = (handle.snapshotRef as AtomicMarkableReference<ConfigSnapshot>).reference
                        synchronized(configSnapshot) {
                            dataToUpdate = Collections.unmodifiableMap(HashMap(configSnapshot.data))
                        }
                        (handle.snapshotRef as AtomicMarkableReference<ConfigSnapshot>).set(
                            (handle.snapshotRef as AtomicMarkableReference<ConfigSnapshot>).reference,
                            false
                        )
                    }
                }
                // The write happens outside both locks and uses the copy, so later edits to the
                // snapshot don't alter what is written.
                val snapshot = dataToUpdate
                if (snapshot != null) {
                    val binding = handle.target as LanguageBinding
                    (binding.store as Store).write(binding.key as String, snapshot, handle.mode)
                }
            }
            else -> W2.a(payload as W2)
        }
    }
}
