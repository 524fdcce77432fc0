/*
 * Packs a method call into a Runnable: an integer opcode selects one of the static targets in run,
 * and the two untyped slots supply that target's arguments, cast to the types it expects. The call
 * is built now and executed later by whatever runs the Runnable. Each opcode fixes the types that
 * caller and arg1 must have.
 */
package unnamed

import android.content.Context
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.RelativeLayout

import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.inmobi.media.Ej
import com.ironsource.X8
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

/**
 * Represents a deferred call to be executed.
 *
 * @property [opcode] Operation code identifying the method called.
 * @property [caller] An argument passed to the selected method.
 * @property [arg1] Another argument passed to the selected method.
 */
class DeferredCall(val opcode: Int, val caller : Any?, val arg1 : Any?) : Runnable {

    /**
     * Stores the caller and the string under opcode 25, whose branch in run passes the string
     * first and the caller second.
     */
    constructor(arg1: String, caller: com.vungle.ads.internal.g1) : this(25, caller, arg1)

    override fun run() {
        // Each branch casts caller and arg1 to fixed types; a wrong type, or a null cast to a
        // non-null type, makes run throw instead of calling. For most opcodes caller is passed
        // first. Opcodes 0 and 25 pass arg1 first, and opcode 2 passes a Throwable caller first.
        when (opcode) {
            0 -> com.mbridge.msdk.setting.i.a(arg1 as String, caller as com.mbridge.msdk.setting.i)
            1 -> com.ironsource.i0.b(caller as com.ironsource.i0, arg1 as X8)
            2 -> com.ironsource.i6.S(caller as Throwable, arg1 as com.ironsource.i6)
            3 -> com.ironsource.i6.N(caller as com.ironsource.i6, arg1 as Ref.ObjectRef<*>)
            4 -> com.vungle.ads.internal.load.k.a(caller as com.vungle.ads.internal.load.l, arg1 as Throwable)
            5 -> com.applovin.impl.k4.g(caller as com.applovin.impl.k4, arg1 as String)
            6 -> com.applovin.impl.k4.c(caller as com.applovin.impl.k4, arg1 as WebView)
            // Opcodes 7, 8 and 10 use caller as plain data (insets, an Int or a Map) and arg1 as
            // the Context.
            7 -> com.inmobi.media.k6.b(caller as WindowInsets, arg1 as Context)
            8 -> com.inmobi.media.k6.a(caller as Int, arg1 as Context)
            9 -> com.applovin.impl.k6.e(caller as com.applovin.impl.k6, arg1 as MaxErrorImpl)
            10 -> com.inmobi.media.k6.a(caller as Map<*, *>, arg1 as Context)
            11 -> com.applovin.impl.sdk.l.n(caller as com.applovin.impl.sdk.l, arg1 as AppLovinSdkInitializationConfiguration)
            12 -> com.applovin.impl.sdk.l.m(caller as com.applovin.impl.sdk.l, arg1 as String)
            13 -> com.ironsource.l6.b(caller as com.ironsource.l6, arg1 as LevelPlayAdInfo)
            14 -> com.applovin.impl.l6.f(caller as com.applovin.impl.l6, arg1 as MaxErrorImpl)
            15 -> com.ironsource.lb.g(caller as com.ironsource.lb, arg1 as com.ironsource.nb)
            16 -> com.ironsource.lb.h(caller as com.ironsource.lb, arg1 as String)
            17 -> com.ironsource.lb.f(caller as com.ironsource.lb, arg1 as LevelPlayAdError)
            18 -> com.applovin.impl.sdk.m.c(caller as com.applovin.impl.sdk.m, arg1 as AppLovinBidTokenCollectionListener)
            19 -> com.applovin.impl.m8.b(caller as com.applovin.impl.m8, arg1 as WeakReference<*>)
            20 -> com.inmobi.media.n1.a(caller as com.inmobi.media.n1, arg1 as Ej)
            21 -> com.inmobi.media.n1.a(caller as com.inmobi.media.n1, arg1 as com.inmobi.media.sm)
            22 -> com.ironsource.n6.b(caller as com.ironsource.n6, arg1 as LevelPlayAdInfo)
            23 -> com.applovin.impl.sdk.o.b(caller as com.applovin.impl.sdk.o, arg1 as Long)
            24 -> com.ironsource.ob.e(caller as com.ironsource.ob, arg1 as Map<*, *>)
            25 -> com.vungle.ads.internal.util.p.a(arg1 as String, caller as Function1<*, *>)
            26 -> com.inmobi.media.p2.a(caller as com.inmobi.media.p2, arg1 as RelativeLayout)
            27 -> com.applovin.impl.p5.e(caller as com.applovin.impl.p5, arg1 as com.applovin.impl.o3)
            // Opcodes above 28, and negative ones, all fall to the else branch below, which casts
            // caller and arg1 for that last target.
            28 -> com.applovin.impl.q3.b(caller as com.applovin.impl.q3, arg1 as Context)
            else -> com.applovin.impl.q5.e(caller as com.applovin.impl.q5, arg1 as AppLovinAdLoadListener)
        }
    }
}
