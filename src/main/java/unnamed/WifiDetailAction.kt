/*
 * Runs one action of the Wi-Fi details screen, chosen by the integer type fixed when the action is
 * built. Types 0 and 2 through 6 log an analytics event (type 3 only when the speed label
 * matches). Depending on whether location is on, they then open the Wi-Fi settings or a
 * destination, or pop back. Type 1 only dismisses the info dialog, and any other type inflates the
 * details layout and returns its binding. Every navigation passes the same top-of-back-stack
 * guard, and the binding branch checks 44 view ids in a fixed order and reports the first one
 * missing.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailFragment
import com.google.android.material.appbar.AppBarLayout
import com.obbetor.wifianalyzer.R

// Actions of the Wi-Fi details screen, selected by type; any other type builds the screen's view binding.
class WifiDetailAction(val fragment: WifiDetailFragment, val type: Int,) : () -> Any? {
    /**
     * The return value depends on the type. Click types return Unit, except the who-is-using
     * action, which returns null when there is no network label. The default branch returns a
     * FragmentWifiDetailsBinding, or null when the layout lacks a view.
     */
    override fun invoke(): Any? {
        // The fragment is the only source of state. Each invoke reads location, the labels and the
        // navigation state fresh from it, so nothing carries over between taps.
        val f = fragment

        // The type never changes for an instance, so one instance always runs the same branch. A
        // value outside 0 through 6, for example 7 or -1, reaches the binding branch rather than
        // doing nothing.
        when (type) {
            0 -> {
                // Logged before the location check, so a disconnect tap is counted whether it
                // opens the settings or pops the screen.
                f.logAnalyticsEvent("conected_wifi_detail_disconnect_click")
                // With location services off, every navigation action here (disconnect, speed
                // test, signal strength, security test, who-is-using) leaves the details screen
                // instead. Types 0 through 6 keep this split, so a new action added here should
                // decide which side it belongs on.
                if (f.isGpsEnabled()) {
                    // With location on, disconnect only opens the system Wi-Fi settings; this
                    // class does not drop the connection itself.
                    f.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                } else {
                    // Navigating or popping only while the top destination is still the details
                    // screen makes a repeated tap harmless. Once the first tap has moved away,
                    // later taps in the same burst find another destination on top and are
                    // ignored. The same guard wraps every navigate and popBackStack call below.
                    if (f.findNavController().currentBackStackEntry?.destination?.id == R.id.wifiDetailsFragment) {
                        // The Boolean result of popBackStack is discarded here and in every branch
                        // below, so a pop that cannot happen goes unnoticed and the tap simply has
                        // no effect.
                        f.mNavController.popBackStack()
                    }
                }
            }
            // Type 1 is the only action that logs no event and ignores the location state.
            1 -> {
                // The safe call skips the dismissal when no info dialog exists, so this type is a
                // no-op in that case.
                f.infoDialog?.dismiss()
            }
            // Types 2, 4 and 5 share one shape: log, then with location on navigate to a fixed
            // destination, or with it off pop back. They differ only in the event name and the
            // destination id.
            2 -> {
                // The event is logged before the location check, so it is recorded even when the
                // tap only leaves the screen.
                f.logAnalyticsEvent("conected_wifi_detail_speed_test_click")
                // isGpsEnabled is read once per tap, so the branch taken follows the location
                // state at the moment of the tap, not when the screen opened.
                if (f.isGpsEnabled()) {
                    // The guard compares the id of the top entry's destination. A null entry or
                    // null destination gives a null id, the comparison is false and the tap does
                    // nothing.
                    if (f.findNavController().currentBackStackEntry?.destination?.id == R.id.wifiDetailsFragment) {
                        // Navigating by destination id pushes the speed test on top of the details
                        // screen, so going back from it returns here. Types 2 and 3 both lead to
                        // this destination.
                        f.mNavController.navigate(R.id.speedtestFragment)
                    }
                } else {
                    // With location off the speed test is never opened; under the same guard the
                    // tap only pops the details screen.
                    if (f.findNavController().currentBackStackEntry?.destination?.id == R.id.wifiDetailsFragment) {
                        f.mNavController.popBackStack()
                    }
                }
            }
            // Type 3 leads to the same speed test destination as type 2, but it is gated by the
            // speed label's text as well as by location.
            3 -> {
                if (f.isGpsEnabled()) {
                    // A tap on the speed area opens the speed test only while the speed label
                    // holds exactly this text; with any other label the tap does nothing and logs
                    // no event. The comparison is made against the label's current text, so
                    // changing that string where the label is set would silently disable this
                    // path.
                    if (f.binding.txtSpeed.text == "Current speed unknown") {
                        // Unlike the other types, this event is logged only when the label matches
                        // and location is on. Taps that fall through are not counted.
                        f.logAnalyticsEvent("conected_wifi_speed_test_below")
                        // By here the event has already been logged, so a tap made while a
                        // transition is under way is counted even if the guard then blocks the
                        // navigation.
                        if (f.findNavController().currentBackStackEntry?.destination?.id == R.id.wifiDetailsFragment) {
                            f.mNavController.navigate(R.id.speedtestFragment)
                        }
                    }
                } else {
                    // With location off the label is not checked and no event is logged: any tap
                    // on this area pops back under the guard.
                    if (f.findNavController().currentBackStackEntry?.destination?.id == R.id.wifiDetailsFragment) {
                        f.mNavController.popBackStack()
                    }
                }
            }
            // Signal strength follows the type 2 pattern, with its own event name and
            // signalsStrengthFragment as the destination.
            4 -> {
                f.logAnalyticsEvent("conected_wifi_signal_strength_click")
                // Location on: open signal strength, but only while the details screen is still
                // the top destination.
                if (f.isGpsEnabled()) {
                    if (f.findNavController().currentBackStackEntry?.destination?.id == R.id.wifiDetailsFragment) {
                        f.mNavController.navigate(R.id.signalsStrengthFragment)
                    }
                } else {
                    // Location off: pop back under the same guard, as the other navigation types
                    // do.
                    if (f.findNavController().currentBackStackEntry?.destination?.id == R.id.wifiDetailsFragment) {
                        f.mNavController.popBackStack()
                    }
                }
            }
            // Security test follows the same pattern as types 2 and 4, leading to
            // securitytestFragment.
            5 -> {
                f.logAnalyticsEvent("conected_wifi_security_test_clicked")
                if (f.isGpsEnabled()) {
                    if (f.findNavController().currentBackStackEntry?.destination?.id == R.id.wifiDetailsFragment) {
                        f.mNavController.navigate(R.id.securitytestFragment)
                    }
                } else {
                    // Location off: pop back; the security event above has already been counted
                    // for this tap.
                    if (f.findNavController().currentBackStackEntry?.destination?.id == R.id.wifiDetailsFragment) {
                        f.mNavController.popBackStack()
                    }
                }
            }
            // Who-is-using is the only navigation that carries an argument, and the only branch
            // that can end in an exception.
            6 -> {
                f.logAnalyticsEvent("conected_wifi_who_is_using_clicked")
                // The network label is read only with location on. With it off the branch pops
                // back and never touches the label, so a null label cannot throw there.
                if (f.isGpsEnabled()) {
                    // The label is read once so that the null check and the stored value refer to
                    // the same reading.
                    val ssid = f.currentWmGetConfiguredNetworks
                    // The map only stages the single argument for this tap; its entry is copied
                    // into a new Bundle when the navigation runs.
                    val args = mutableMapOf<String, String>()
                    // A null network label ends this action with IllegalArgumentException after the
                    // click event was already logged; no navigation takes place.
                    if (ssid == null) {
                        // The message matches the one WhoIsArgs.fromBundle raises for a null ssid,
                        // so a missing label produces the same wording at the sending end as at
                        // the receiving end.
                        throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
                    }
                    // The label is stored only after the null check, so the map never holds a null
                    // value here.
                    args.put("ssid", ssid)
                    // The label check runs before this guard, so a null label throws even when the
                    // details screen is no longer on top.
                    if (f.findNavController().currentBackStackEntry?.destination?.id == R.id.wifiDetailsFragment) {
                        // The network label travels to the dashboard under the "ssid" key, so the
                        // receiving screen must read that same key.
                        f.mNavController.navigate(R.id.action_global_dashboardFragment, Bundle().apply {
                            // The key was put just above, so the bundle always carries "ssid" when
                            // this runs. The containsKey test cannot fail on this path.
                            if (args.containsKey("ssid")) putString("ssid", args["ssid"])
                        })
                    }
                } else {
                    // Location off: back out as the other types do, without reading the network
                    // label.
                    if (f.findNavController().currentBackStackEntry?.destination?.id == R.id.wifiDetailsFragment) {
                        f.mNavController.popBackStack()
                    }
                }
            }
            else -> {
                // Inflates the details layout and binds every required child view.
                val view = f.layoutInflater.inflate(R.layout.fragment_wifi_details, null, false)
                
                // Each lookup below must succeed before the next one runs, so the first id missing
                // from the layout is the one reported. Reordering the checks changes which id is
                // named, not whether the binding is built. A binding is returned only when all 44
                // ids resolve.
                val id = R.id.appBar
                // findViewById searches the inflated root and all its descendants, so an id nested
                // at any depth in fragment_wifi_details counts as present.
                if (view.findViewById<AppBarLayout?>(id) != null) {
                    val id2 = R.id.backArrow
                    val backArrow = view.findViewById<ImageView?>(id2)
                    // backArrow is the first view kept for the binding and becomes its second
                    // constructor argument, right after the root.
                    if (backArrow != null) {
                        val id3 = R.id.btn_disconnect
                        val btnDisconnect = view.findViewById<RelativeLayout?>(id3)
                        // With btn_disconnect, the third of 44 ids, absent, the lookups stop here:
                        // ids 4 to 44 are never searched, and only this id is reported.
                        if (btnDisconnect != null) {
                            val id4 = R.id.btn_speedtest
                            val btnSpeedtest = view.findViewById<RelativeLayout?>(id4)
                            // btn_speedtest is kept for the binding. Of the 44 ids, 21 are kept as
                            // locals and 23 are checked for presence only.
                            if (btnSpeedtest != null) {
                                // These lookups only confirm that the views exist; the views are
                                // not kept for the binding.
                                val id5 = R.id.btn_whoisusing
                                if (view.findViewById<TextView?>(id5) != null) {
                                    val id6 = R.id.container_hotspot_status
                                    // container_hotspot_status is checked as a LinearLayout. The
                                    // type argument does not change which id is searched; only a
                                    // non-null result lets the walk go on.
                                    if (view.findViewById<LinearLayout?>(id6) != null) {
                                        val id7 = R.id.container_location
                                        if (view.findViewById<RelativeLayout?>(id7) != null) {
                                            val id8 = R.id.container_options
                                            // container_options, a ScrollView, is checked only for
                                            // presence and is not kept for the binding.
                                            if (view.findViewById<ScrollView?>(id8) != null) {
                                                val id9 = R.id.container_signalstrength
                                                // Views that the binding holds are kept in locals as
                                                // they are found, so the final constructor receives
                                                // the same instances that passed the null checks.
                                                val containerSignalstrength = view.findViewById<ConstraintLayout?>(id9)
                                                // container_signalstrength is the first of four
                                                // containers in a row that the binding keeps, for
                                                // the signal, speed, who-is-using and security
                                                // areas.
                                                if (containerSignalstrength != null) {
                                                    val id10 = R.id.container_speed
                                                    val containerSpeed = view.findViewById<RelativeLayout?>(id10)
                                                    if (containerSpeed != null) {
                                                        val id11 = R.id.container_whoisusing
                                                        val containerWhoisusing = view.findViewById<RelativeLayout?>(id11)
                                                        // container_whoisusing is kept, unlike
                                                        // btn_whoisusing and img_whoisusing, which are
                                                        // checked for presence only.
                                                        if (containerWhoisusing != null) {
                                                            val id12 = R.id.container_wifisecurity
                                                            val containerWifisecurity = view.findViewById<RelativeLayout?>(id12)
                                                            if (containerWifisecurity != null) {
                                                                // group_data is the thirteenth id. Its Group is
                                                                // kept, so visibility set through the binding can
                                                                // reach the views it references.
                                                                val id13 = R.id.group_data
                                                                // group_data is a ConstraintLayout Group, so its
                                                                // visibility setting applies to the views it
                                                                // references inside the root layout.
                                                                val groupData = view.findViewById<Group?>(id13)
                                                                // From here the walk goes to icHelp and icShare,
                                                                // both kept, then runs through seven image ids of
                                                                // which only img_wifisignal is kept.
                                                                if (groupData != null) {
                                                                    val id14 = R.id.icHelp
                                                                    val icHelp = view.findViewById<ImageView?>(id14)
                                                                    if (icHelp != null) {
                                                                        val id15 = R.id.icShare
                                                                        val icShare = view.findViewById<ImageView?>(id15)
                                                                        // icShare is kept; img_share, looked up next, is a
                                                                        // separate id that is only checked.
                                                                        if (icShare != null) {
                                                                            val id16 = R.id.img_location
                                                                            // img_location through img_wifisecurity (ids 16 to
                                                                            // 22) are checked only; each must still exist or the
                                                                            // walk stops at it.
                                                                            if (view.findViewById<ImageView?>(id16) != null) {
                                                                                val id17 = R.id.img_share
                                                                                if (view.findViewById<ImageView?>(id17) != null) {
                                                                                    val id18 = R.id.img_signal
                                                                                    if (view.findViewById<ImageView?>(id18) != null) {
                                                                                        val id19 = R.id.img_speedmeter
                                                                                        if (view.findViewById<ImageView?>(id19) != null) {
                                                                                            val id20 = R.id.img_status
                                                                                            if (view.findViewById<ImageView?>(id20) != null) {
                                                                                                val id21 = R.id.img_whoisusing
                                                                                                if (view.findViewById<ImageView?>(id21) != null) {
                                                                                                    val id22 = R.id.img_wifisecurity
                                                                                                    if (view.findViewById<ImageView?>(id22) != null) {
                                                                                                        val id23 = R.id.img_wifisignal
                                                                                                        val imgWifisignal = view.findViewById<ImageView?>(id23)
                                                                                                        // img_wifisignal is the one image in this run that
                                                                                                        // the binding keeps.
                                                                                                        if (imgWifisignal != null) {
                                                                                                            val id24 = R.id.nativeAdContainer
                                                                                                            // The ad container must be a NativeAdView; a view
                                                                                                            // with this id of another type is not accepted here.
                                                                                                            val nativeAdContainer = view.findViewById<NativeAdView?>(id24)
                                                                                                            // nativeAdContainer is kept for the binding. It is
                                                                                                            // the only lookup typed as a class of this app
                                                                                                            // rather than a platform or library view.
                                                                                                            if (nativeAdContainer != null) {
                                                                                                                val id25 = R.id.share_wifi
                                                                                                                if (view.findViewById<RelativeLayout?>(id25) != null) {
                                                                                                                    val id26 = R.id.speed_arrow
                                                                                                                    val speedArrow = view.findViewById<ImageView?>(id26)
                                                                                                                    // speed_arrow and tab_to_speed, kept next, are the
                                                                                                                    // last views of the speed area the binding holds,
                                                                                                                    // besides txt_speed further down.
                                                                                                                    if (speedArrow != null) {
                                                                                                                        val id27 = R.id.tab_to_speed
                                                                                                                        val tabToSpeed = view.findViewById<TextView?>(id27)
                                                                                                                        // tab_to_speed is kept as a TextView. The texts
                                                                                                                        // after it alternate between kept ones and ones
                                                                                                                        // checked only.
                                                                                                                        if (tabToSpeed != null) {
                                                                                                                            val id28 = R.id.txt_allowpermission
                                                                                                                            if (view.findViewById<TextView?>(id28) != null) {
                                                                                                                                val id29 = R.id.txt_checksignalstrength
                                                                                                                                if (view.findViewById<TextView?>(id29) != null) {
                                                                                                                                    val id30 = R.id.txt_curr_share
                                                                                                                                    if (view.findViewById<TextView?>(id30) != null) {
                                                                                                                                        val id31 = R.id.txt_currentlocation
                                                                                                                                        val txtCurrentlocation = view.findViewById<TextView?>(id31)
                                                                                                                                        // txt_currentlocation is kept, while txt_location
                                                                                                                                        // two ids later is checked only; the two ids stay
                                                                                                                                        // distinct.
                                                                                                                                        if (txtCurrentlocation != null) {
                                                                                                                                            val id32 = R.id.txt_lastconnected
                                                                                                                                            val txtLastconnected = view.findViewById<TextView?>(id32)
                                                                                                                                            // txt_lastconnected is kept; it is id 32 of 44.
                                                                                                                                            if (txtLastconnected != null) {
                                                                                                                                                val id33 = R.id.txt_location
                                                                                                                                                if (view.findViewById<TextView?>(id33) != null) {
                                                                                                                                                    val id34 = R.id.txt_nopasswordavailable
                                                                                                                                                    val txtNopasswordavailable = view.findViewById<TextView?>(id34)
                                                                                                                                                    // txt_nopasswordavailable is kept; the two text ids
                                                                                                                                                    // that follow it, txt_securitytest and txt_share,
                                                                                                                                                    // are checked only.
                                                                                                                                                    if (txtNopasswordavailable != null) {
                                                                                                                                                        val id35 = R.id.txt_securitytest
                                                                                                                                                        if (view.findViewById<TextView?>(id35) != null) {
                                                                                                                                                            val id36 = R.id.txt_share
                                                                                                                                                            if (view.findViewById<TextView?>(id36) != null) {
                                                                                                                                                                val id37 = R.id.txt_signalstatus
                                                                                                                                                                val txtSignalstatus = view.findViewById<TextView?>(id37)
                                                                                                                                                                // txt_signalstatus is kept, while
                                                                                                                                                                // txt_signalstrength, the next id, is checked only.
                                                                                                                                                                if (txtSignalstatus != null) {
                                                                                                                                                                    val id38 = R.id.txt_signalstrength
                                                                                                                                                                    if (view.findViewById<TextView?>(id38) != null) {
                                                                                                                                                                        val id39 = R.id.txt_speed
                                                                                                                                                                        val txtSpeed = view.findViewById<TextView?>(id39)
                                                                                                                                                                        // txt_speed is kept. The type 3 branch reads the
                                                                                                                                                                        // text of a txtSpeed through the fragment's binding,
                                                                                                                                                                        // the same property name the binding built here
                                                                                                                                                                        // receives.
                                                                                                                                                                        if (txtSpeed != null) {
                                                                                                                                                                            val id40 = R.id.txt_status
                                                                                                                                                                            if (view.findViewById<TextView?>(id40) != null) {
                                                                                                                                                                                val id41 = R.id.txt_whoisusing
                                                                                                                                                                                if (view.findViewById<TextView?>(id41) != null) {
                                                                                                                                                                                    val id42 = R.id.txt_wifiname
                                                                                                                                                                                    val txtWifiname = view.findViewById<TextView?>(id42)
                                                                                                                                                                                    // txt_wifiname is kept; it is id 42, followed by one
                                                                                                                                                                                    // checked-only id and then the last kept one.
                                                                                                                                                                                    if (txtWifiname != null) {
                                                                                                                                                                                        val id43 = R.id.txt_wifisecurity
                                                                                                                                                                                        if (view.findViewById<TextView?>(id43) != null) {
                                                                                                                                                                                            val id44 = R.id.txt_wifisecuritystatus
                                                                                                                                                                                            val txtWifisecuritystatus = view.findViewById<TextView?>(id44)
                                                                                                                                                                                            // The check on the 44th id is the last: passing it
                                                                                                                                                                                            // is the only way this branch returns a binding
                                                                                                                                                                                            // rather than null.
                                                                                                                                                                                            if (txtWifisecuritystatus != null) {
                                                                                                                                                                                                // The inflated root must be a ConstraintLayout or
                                                                                                                                                                                                // this cast throws a ClassCastException. Views that
                                                                                                                                                                                                // were checked above but are not passed here, such
                                                                                                                                                                                                // as appBar, btn_whoisusing or txt_status, must
                                                                                                                                                                                                // still exist in the layout, or the binding is
                                                                                                                                                                                                // refused.
                                                                                                                                                                                                return FragmentWifiDetailsBinding(view as ConstraintLayout, backArrow,
                                                                                                                                                                                                        btnDisconnect, btnSpeedtest, containerSignalstrength, containerSpeed,
                                                                                                                                                                                                        containerWhoisusing, containerWifisecurity, groupData, icHelp, icShare,
                                                                                                                                                                                                        imgWifisignal, nativeAdContainer, speedArrow, tabToSpeed, txtCurrentlocation,
                                                                                                                                                                                                        txtLastconnected, txtNopasswordavailable, txtSignalstatus, txtSpeed, txtWifiname,
                                                                                                                                                                                                        txtWifisecuritystatus)
                                                                                                                                                                                            } else {
                                                                                                                                                                                                // Reached when only txt_wifisecuritystatus is
                                                                                                                                                                                                // missing and all 43 ids before it were found.
                                                                                                                                                                                                // Control then falls through every closing brace to
                                                                                                                                                                                                // the return of null.
                                                                                                                                                                                                reportMissingView(view, id44)
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            // txt_wifisecurity is checked only, yet its absence
                                                                                                                                                                                            // is still reported and still prevents the binding,
                                                                                                                                                                                            // like any kept id.
                                                                                                                                                                                            reportMissingView(view, id43)
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        // A missing txt_wifiname is reported by its resource
                                                                                                                                                                                        // name, ending in txt_wifiname.
                                                                                                                                                                                        reportMissingView(view, id42)
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    reportMissingView(view, id41)
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                reportMissingView(view, id40)
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            // A missing txt_speed ends the walk here, before
                                                                                                                                                                            // txt_status and the four ids after it are searched.
                                                                                                                                                                            reportMissingView(view, id39)
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        reportMissingView(view, id38)
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    reportMissingView(view, id37)
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                // txt_share, checked only, still counts: without it
                                                                                                                                                                // no binding is built.
                                                                                                                                                                reportMissingView(view, id36)
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            reportMissingView(view, id35)
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        reportMissingView(view, id34)
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    reportMissingView(view, id33)
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                reportMissingView(view, id32)
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            // txt_currentlocation missing: reported here, and
                                                                                                                                            // ids 32 to 44 are left unsearched.
                                                                                                                                            reportMissingView(view, id31)
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        reportMissingView(view, id30)
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    reportMissingView(view, id29)
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                reportMissingView(view, id28)
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            reportMissingView(view, id27)
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        reportMissingView(view, id26)
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    reportMissingView(view, id25)
                                                                                                                }
                                                                                                            } else {
                                                                                                                // Reached when no view with the nativeAdContainer id
                                                                                                                // is found. The 23 ids before it were all present.
                                                                                                                reportMissingView(view, id24)
                                                                                                            }
                                                                                                        } else {
                                                                                                            reportMissingView(view, id23)
                                                                                                        }
                                                                                                    } else {
                                                                                                        reportMissingView(view, id22)
                                                                                                    }
                                                                                                } else {
                                                                                                    reportMissingView(view, id21)
                                                                                                }
                                                                                            } else {
                                                                                                reportMissingView(view, id20)
                                                                                            }
                                                                                        } else {
                                                                                            reportMissingView(view, id19)
                                                                                        }
                                                                                    } else {
                                                                                        // img_signal missing: reported here, although the
                                                                                        // binding never holds that view.
                                                                                        reportMissingView(view, id18)
                                                                                    }
                                                                                } else {
                                                                                    reportMissingView(view, id17)
                                                                                }
                                                                            } else {
                                                                                reportMissingView(view, id16)
                                                                            }
                                                                        } else {
                                                                            reportMissingView(view, id15)
                                                                        }
                                                                    } else {
                                                                        reportMissingView(view, id14)
                                                                    }
                                                                } else {
                                                                    // group_data missing: the Group is reported just
                                                                    // like an ordinary view.
                                                                    reportMissingView(view, id13)
                                                                }
                                                            } else {
                                                                reportMissingView(view, id12)
                                                            }
                                                        } else {
                                                            reportMissingView(view, id11)
                                                        }
                                                    } else {
                                                        reportMissingView(view, id10)
                                                    }
                                                } else {
                                                    // container_signalstrength missing: the first of the
                                                    // four kept containers is reported, and the later
                                                    // containers are never searched.
                                                    reportMissingView(view, id9)
                                                }
                                            } else {
                                                reportMissingView(view, id8)
                                            }
                                        } else {
                                            reportMissingView(view, id7)
                                        }
                                    } else {
                                        reportMissingView(view, id6)
                                    }
                                } else {
                                    reportMissingView(view, id5)
                                }
                            } else {
                                // btn_speedtest, the fourth id, missing: only appBar, backArrow
                                // and btn_disconnect were found before it.
                                reportMissingView(view, id4)
                            }
                        } else {
                            // btn_disconnect, the third id, missing, as in the trace at its
                            // lookup.
                            reportMissingView(view, id3)
                        }
                    } else {
                        // backArrow, the second id, missing: reported here before any later id is
                        // searched.
                        reportMissingView(view, id2)
                    }
                } else {
                    // appBar, the first id, missing. Each else passes the id of its own if, so the
                    // reported name always belongs to the lookup that failed; keeping that pairing
                    // is what makes the report accurate.
                    reportMissingView(view, id)
                }
                // This line is reached only after reportMissingView has run for one id. If that
                // call returns instead of throwing, the caller receives null and must handle a
                // screen with no binding.
                return null
            }
        }
        // All click types except the null-label path of type 6 end here and return Unit.
        return Unit
    }

    /**
     * This is used only by the binding branch, after the first lookup that came back null.
     */
    private fun reportMissingView(view: View, id: Int) {
        // The message uses the full resource name rather than the numeric id, in the form
        // "package:id/txt_speed", so the missing view can be found in the layout. The id always
        // comes from R, so the name lookup resolves in this app's resources.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
