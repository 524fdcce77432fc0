/*
 * Implements a two-argument function whose body is chosen by the type fixed at construction;
 * invoke casts p1 and p2 to what that body expects and returns the body's result. Types 2, 3, 4,
 * 5, 6 and 16 have the (accumulator, element) shape of CoroutineContext.fold. Type 0 stores a
 * loaded native ad. Most other types only check their argument types and return Unit. The Suppress
 * annotation lets type 3 build the standard library's internal CombinedContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Each type value picks one two-argument body; p1 and p2 must have the types that body casts to,
 * or a ClassCastException is thrown. The types of the library and ad SDK code that had been merged
 * into this class (7, 10, 18, 19, 21 to 24) and 28, whose ChannelWidth is absent and which no
 * caller asks for, are left out.
 */
class LambdaDispatcher(val type: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            0 -> {
                p1 as Boolean
                // p1 is only type-checked; a null ad is stored as is, which clears
                // AppsUsageFragment.nativeAd.
                val nativeAd = p2 as NativeAd?
                AppsUsageFragment.nativeAd = nativeAd
                Unit
            }

            1 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            2 -> {
                // Joins element texts with a comma: from acc "" and element A it returns "A", then
                // from "A" and element B it returns "A, B".
                var acc = p1 as String
                val element = p2 as CoroutineContext.Element
                "$acc, $element".takeIf { acc.isNotEmpty() } ?: element.toString()
            }

            3 -> {
                // Keeps the continuation interceptor as the outermost element.
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Any element with the same key is removed first, so the new element replaces it.
                val minusKey = context.minusKey(element.key)
                // This return leaves invoke itself and yields the bare element.
                if (minusKey === EmptyCoroutineContext) return element
                val interceptor = minusKey[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(minusKey, element)
                else {
                    // E.g. context [Job, Dispatcher] plus element N: minusKey keeps both,
                    // interceptor is Dispatcher, left is Job, and the result is ((Job, N),
                    // Dispatcher).
                    val left = minusKey.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(
                        CombinedContext(left, element),
                        interceptor
                    )
                }
            }

            4 -> {
                // Returns the accumulated flag unchanged; the element is only type-checked.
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

            11 -> {
                // Uses structural equality through equals, so two nulls compare true.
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

            16 -> {
                val count = p1 as Int
                p2 as CoroutineContext.Element
                // Counts elements: folding a three-element context from 0 yields 3.
                count + 1
            }

            17 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
            }

            20 -> {
                p1 as Boolean
                p2 as NativeAd?
                Unit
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
                // Returns the first argument; the second is only type-checked.
                val first = p1 as Int
                p2 as Int
                first
            }

            else -> {
                p1 as Int
                // The block's value is p2 cast to Int, so the second argument is returned.
                p2 as Int
            }
        }
    }
}
