@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.inmobi.media.Ej
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs

/**
 * Each type value picks one two-argument body; p1 and p2 must have the types that body casts to,
 * or a ClassCastException is thrown.
 */
class LambdaDispatcher(val type: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            0 -> {
                p1 as Boolean
                // A null ad is stored too, so it replaces any ad stored earlier.
                val nativeAd = p2 as NativeAd?
                AppsUsageFragment.nativeAd = nativeAd
                Unit
            }

            // Types 1, 8, 9, 12 to 15, 17, 20, 25 and 26 only check argument types and return
            // Unit.
            1 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            2 -> {
                // Joins elements into a comma-separated string with no leading separator; "" then
                // A gives "A", then B gives "A, B".
                var acc = p1 as String
                val element = p2 as CoroutineContext.Element
                "$acc, $element".takeIf { acc.isNotEmpty() } ?: element.toString()
            }

            3 -> {
                // Keeps the continuation interceptor as the outermost element.
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first makes a repeated key replace the old element
                // rather than appear twice.
                val minusKey = context.minusKey(element.key)
                // If the context held nothing but this key, the element alone is the result.
                if (minusKey === EmptyCoroutineContext) return element
                val interceptor = minusKey[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(element, minusKey)
                else {
                    val left = minusKey.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(interceptor, element)
                    else CombinedContext(
                        interceptor,
                        CombinedContext(element, left)
                    )
                }
            }

            // Returns the flag unchanged; the element is only type-checked.
            4 -> {
                val flag = p1 as Boolean
                p2 as CoroutineContext.Element
                flag
            }

            5 -> {
                (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }

            6 -> {
                (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }

            // Completes the pending update as a failure; a null cause becomes a
            // CancellationException, so the receiver always gets a non-null Throwable.
            7 -> {
                p1 as DataStoreScope
                val throwable = p2 as Throwable?
                val deferred = p1.deferred
                var failureResult: Throwable? = throwable
                if (failureResult == null) {
                    failureResult = CancellationException("DataStore scope was cancelled before updateData could complete")
                }
                deferred.send(FailureResult(failureResult, false))
                Unit
            }

            8 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            9 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            10 -> {
                Ej.a(p1 as String, p2 as Map<String, Any?>)
            }

            11 -> {
                // Compares with equals, not by reference.
                p1 == p2
            }

            12 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            13 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            14 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            15 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            // Counts elements in a fold, so folding three elements from 0 gives 3.
            16 -> {
                val count = p1 as Int
                p2 as CoroutineContext.Element
                count + 1
            }

            17 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            18 -> {
                val typeRef = p1 as TypeRef
                val types = p2 as List<*>
                val resolved = SharedHelpers.resolveArguments(ModuleDefaults.module, types, true)
                SharedHelpers.findForArguments(typeRef, resolved, ListProvider(types, 1))
            }

            // Same lookup as type 18 but with ListProvider mode 2; a found result is wrapped as
            // nullable, and null passes through.
            19 -> {
                val typeRef = p1 as TypeRef
                val types = p2 as List<*>
                val resolved = SharedHelpers.resolveArguments(ModuleDefaults.module, types, true)
                val w = SharedHelpers.findForArguments(typeRef, resolved, ListProvider(types, 2))
                if (w != null) NavHostFinder.wrapNullable(w) else null
            }

            20 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            21 -> {
                val acc = p1 as Any?
                val element = p2 as CoroutineContext.Element
                if (element is ScanItem) {
                    // A non-Int acc counts as 1, so the first ScanItem gives 2; an acc of 0
                    // returns the element itself instead of a count.
                    val i = if (acc is Int) acc else 1
                    return if (i == 0) element else i + 1
                }
                // Elements that are not ScanItem leave acc as it is.
                acc
            }

            22 -> {
                // Keeps the first ScanItem seen; once acc is non-null later elements never replace
                // it.
                val maxEntry = p1 as ScanItem?
                val element = p2 as CoroutineContext.Element
                maxEntry ?: element as? ScanItem
            }

            23 -> {
                p1 as ScanItemCollector
                val element = p2 as CoroutineContext.Element
                // Each ScanItem takes the slot at count in both arrays, so states and elements
                // need room for every ScanItem, or indexing throws.
                if (element is ScanItem) {
                    val index = p1.count
                    p1.states[index] = element.captureState()
                    p1.count = index + 1
                    p1.elements[index] = element
                }
                p1
            }

            24 -> {
                TimeoutConfigurations.a(p1 as JSONObject, p2 as Int)
            }

            25 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            26 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            27 -> {
                // Keeps the first value and ignores the second.
                val first = p1 as Int
                p2 as Int
                first
            }

            28 -> {
                val acc = p1 as Int
                val current = p2 as Int
                // With w the width of ChannelWidth.MHZ_40, acc 100 and current 100 + w give 100 +
                // w / 2 by integer division; a gap below w returns current.
                if (abs((acc) - (current)) >= ChannelWidth.MHZ_40.width) {
                    val finalSdkChannels = (acc + (current)) / 2
                    finalSdkChannels
                } else current
            }

            else -> {
                // Checks that both arguments are Int and returns the second.
                p1 as Int
                p2 as Int
            }
        }
    }
}
