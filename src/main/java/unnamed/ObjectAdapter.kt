/*
 * ObjectAdapter pairs an integer type tag with an untyped target whose meaning depends on the
 * constructor that built it, and each method casts target to the kind of object it needs. The int
 * constructor creates an AtomicReference for type 6 or a HashMap for type 15, and the Context
 * constructor wraps a new EdgeEffect under type 18. advanceOnboardingPage needs target to be a
 * FeatureScreenFragment, and copyBundleValues needs a HashMap, so a mismatched target fails with
 * ClassCastException. The companion helpers bridge EdgeEffect calls across SDK levels and
 * serialize a Bundle into a JSON event string.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.TextView


import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureScreenFragment
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.AppBarLayout

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import kotlin.system.exitProcess

import org.json.JSONException
import org.json.JSONObject

class ObjectAdapter {

    /**
     * Set once by every constructor; no method here reads it.
     */
    val type: Int

    /**
     * Its runtime class must match the method called: FeatureScreenFragment for
     * advanceOnboardingPage, a HashMap for copyBundleValues.
     */
    var target: Any? = null

    constructor(type: Int) {
        this.type = type
        // Type 9 leaves target null until an assignment sets it.
        when (type) {
            // Type numbers other than 6, 9 and 15 also leave target null.
            6 -> target = AtomicReference<Any?>(null)
            9 -> {}
            15 -> target = HashMap<Any?, Any?>()
        }
    }

    // The owner argument is not kept; only the target is stored.
    constructor(type: Int, owner: Any?, target: Any?) {
        this.type = type
        this.target = target
    }

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * The fixed type 18 marks the target as the EdgeEffect made here.
     */
    constructor(context: Context) {
        this.type = 18
        this.target = EdgeEffect(context)
    }

    /**
     * Returns 1 whatever type or target holds.
     */
    fun getItemViewType(): Int {
        return 1
    }

    // The onboarding pages' Next and Skip call it as FeatureScreenFragment.pageNavigator?.next().
    fun next() = advanceOnboardingPage()

    /**
     * Picks a flow from fragment.pageCount: 3 gives pages 0 to 2, 4 gives pages 0 to 3 with the
     * indicator always shown, and any other value gives pages 0 to 4. Each step moves one page
     * ahead with smooth scrolling, and the last page calls navigateToHome. A current page outside
     * the flow's range changes nothing.
     */
    fun advanceOnboardingPage() {
        val fragment = target as FeatureScreenFragment
        val screenType = fragment.pageCount
        if (screenType != 3) {
            val page = fragment.binding.viewPager.currentItem
            if (screenType != 4) {
                // In this five-page flow the indicator is hidden when moving to pages 2 and 4 and
                // shown for the other steps. For example, from page 1 it is hidden and the pager
                // scrolls to 2.
                when (page) {
                    0 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        fragment.binding.viewPager.setCurrentItem(1, true)
                        return
                    }
                    1 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, false)
                        fragment.binding.viewPager.setCurrentItem(2, true)
                        return
                    }
                    2 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        fragment.binding.viewPager.setCurrentItem(3, true)
                        return
                    }
                    3 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, false)
                        fragment.binding.viewPager.setCurrentItem(4, true)
                        return
                    }
                    4 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        fragment.navigateToHome()
                        return
                    }
                    else -> {}
                }
            } else {
                when (page) {
                    0 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        fragment.binding.viewPager.setCurrentItem(1, true)
                        return
                    }
                    1 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        fragment.binding.viewPager.setCurrentItem(2, true)
                        return
                    }
                    2 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        fragment.binding.viewPager.setCurrentItem(3, true)
                        return
                    }
                    3 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        fragment.navigateToHome()
                        return
                    }
                    else -> {}
                }
            }
            return
        }
        // This is the pageCount 3 flow, where page 2 is the last page.
        val page = fragment.binding.viewPager.currentItem
        if (page == 0) {
            FeatureScreenFragment.setIndicatorVisible(fragment, true)
            fragment.binding.viewPager.setCurrentItem(1, true)
            return
        }
        if (page == 1) {
            FeatureScreenFragment.setIndicatorVisible(fragment, true)
            fragment.binding.viewPager.setCurrentItem(2, true)
            return
        }
        if (page == 2) {
            FeatureScreenFragment.setIndicatorVisible(fragment, true)
            fragment.navigateToHome()
        }
    }

    /**
     * Copies each entry into the target map, keeping nulls, boxed primitives, Strings and boxed
     * arrays as they are. Primitive arrays become boxed arrays, so an IntArray of 1 and 2 is
     * stored as an Array<Int> of 1 and 2.
     */
    fun copyBundleValues(map: HashMap<String, Any?>) {
        for ((key, value) in map) {
            // Target is cast on every pass, so a non-map target throws on the first entry.
            val values = target as HashMap<String, Any?>
            if (value == null) {
                values[key] = null
                continue
            }
            val valueType = value.javaClass
            if (valueType == Boolean::class.javaObjectType || valueType == Byte::class.javaObjectType || valueType == Int::class.javaObjectType
                || valueType == Long::class.javaObjectType || valueType == Float::class.javaObjectType || valueType == Double::class.javaObjectType || valueType == String::class.java
                || valueType == Array<Boolean>::class.java || valueType == Array<Byte>::class.java || valueType == Array<Int>::class.java
                || valueType == Array<Long>::class.java || valueType == Array<Float>::class.java || valueType == Array<Double>::class.java || valueType == Array<String>::class.java
            ) values[key] = value
            else {
                if (valueType == BooleanArray::class.java) {
                    values[key] = (value as BooleanArray).toTypedArray()
                } else if (valueType == ByteArray::class.java) {
                    values[key] = (value as ByteArray).toTypedArray()
                } else if (valueType == IntArray::class.java) {
                    values[key] = (value as IntArray).toTypedArray()
                } else if (valueType == LongArray::class.java) {
                    values[key] = (value as LongArray).toTypedArray()
                } else if (valueType == FloatArray::class.java) {
                    values[key] = (value as FloatArray).toTypedArray()
                } else if (valueType == DoubleArray::class.java) {
                    values[key] = (value as DoubleArray).toTypedArray()
                } else {
                    // Any other class, such as Short, Char or a list, ends the whole method here,
                    // so entries later in the map's iteration order are not copied.
                    return
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
            // EdgeEffect.getDistance exists only from API 31, so earlier devices report no
            // stretch.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                edgeEffect.distance
            } else 0.0F
        }

        @JvmStatic
        fun pullEdgeEffect(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31, onPullDistance returns how much of the pull it consumed. Older onPull
            // returns nothing, so the full deltaDistance is reported as consumed.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                edgeEffect.onPullDistance(deltaDistance, displacement)
            } else {
                edgeEffect.onPull(deltaDistance, displacement)
                deltaDistance
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(bundle: Bundle, name: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                // JSONObject.put throws JSONException for a non-finite number such as NaN, and a
                // null value removes the key rather than storing it.
                parameters.put(key, bundle.get(key))
            }
            // A null name removes the key, so the output then has only "parameters".
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }

}
