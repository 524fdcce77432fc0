/*
 * Function0 whose id, fixed at construction, selects what invoke returns. Most branches forward to
 * static methods of Mb, O6, Of, Ol or P6. A few build objects in place, so each call builds a
 * fresh instance. Each invoke runs the chosen branch again, and nothing is cached here.
 */
package unnamed;

import com.inmobi.media.O6;
import com.inmobi.media.Ol;
import com.inmobi.media.P6;
import com.ironsource.Mb;
import com.ironsource.Of;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class LazyProvider implements Function0 {
    /**
     * Ids 0 to 28 each select one branch; every other value, negatives included, reaches the
     * default.
     */
    public final int id;

    public LazyProvider(int id) {
      this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0 to 7 each return the result of a different Mb static method.
                return Mb.R0();
            case 1:
                return Mb.K0();
            case 2:
                return Mb.P0();
            case 3:
                return Mb.J0();
            case 4:
                return Mb.Q0();
            case 5:
                return Mb.M0();
            case 6:
                return Mb.E0();
            case 7:
                return Mb.D0();
            case 8:
                // A new CacheHolder is built on every call, not shared.
                return new CacheHolder();
            case 9:
                // Builds a registry with one entry that maps ComponentWrapper's Kotlin class to a
                // LambdaDispatcher2 built with 10, then returns what build produces.
                RegistryBuilder registry = new RegistryBuilder(0);
                LambdaDispatcher2 factory = new LambdaDispatcher2(10);
                registry.register(Reflection.getOrCreateKotlinClass(ComponentWrapper.class), factory);
                return registry.build();
            case 10:
                // Ids 10 to 21 forward to O6, Of and Ol static methods.
                return O6.a();
            case 11:
                return Of.f();
            case 12:
                return Of.e();
            case 13:
                return Ol.c();
            case 14:
                return Ol.b();
            case 15:
                return Ol.d();
            case 16:
                return Ol.e();
            case 17:
                return Ol.f();
            case 18:
                return Ol.g();
            case 19:
                return Ol.h();
            case 20:
                return Ol.j();
            case 21:
                return Ol.k();
            case 22:
                // Returns the shared Unit singleton, not a fresh object.
                return Unit.INSTANCE;
            case 23:
                return new LanguageAdapter();
            case 24:
                // Ids 24 to 28 and the default all forward to P6 static methods.
                return P6.a();
            case 25:
                return P6.c();
            case 26:
                return P6.e();
            case 27:
                return P6.b();
            case 28:
                return P6.d();
            default:
                return P6.f();
        }
    }
}
