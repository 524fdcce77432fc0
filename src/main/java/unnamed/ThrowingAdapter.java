/*
 * Holds two groups of code. The static helpers each throw one exception type with a message built
 * from their arguments, apart from two small accessors. The instance methods depend on an integer
 * kind and serve three interfaces: getSetting picks a Settings table, apply passes an applovin m5
 * model to one of six static methods, and a returns the stream from
 * com.vungle.ads.internal.util.n.a.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.icu.number.LocalizedNumberFormatter;
import android.provider.Settings;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class ThrowingAdapter implements SettingsSource, com.applovin.impl.sdk.m.d, com.vungle.ads.internal.util.m {
    public final int kind;

    public ThrowingAdapter(final int kind) {
        this.kind = kind;
    }

    /**
     * PackageInfo.signingInfo is available from API level 28.
     */
    public static SigningInfo signingInfoOf(final PackageInfo packageInfo) {
        return packageInfo.signingInfo;
    }

    public static LocalizedNumberFormatter asLocalizedNumberFormatter(final Object o) {
        return (LocalizedNumberFormatter)o;
    }

    /**
     * The prefix comes first, so throwRuntimeWithPrefix(5, "bad: ") throws with the message "bad:
     * 5".
     */
    public static void throwRuntimeWithPrefix(final Object o, final String s) {
        throw new RuntimeException(s + o);
    }

    public static void throwRuntime(final String s) {
        throw new RuntimeException(s);
    }

    /**
     * Appends the three parts to the given builder, so any text already in it starts the message,
     * and the caller's builder stays modified.
     */
    public static void throwIllegalStateFromParts(final StringBuilder sb, final Object o, final Object o2, final Object o3) {
        sb.append(o);
        sb.append(o2);
        sb.append(o3);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalStateWithInt(final int n, final String s) {
        throw new IllegalStateException(s + n);
    }

    /**
     * The int is appended as a character, so 65 appends "A".
     */
    public static void throwIllegalArgumentChar(final int n, final String s) {
        throw new IllegalArgumentException(s + (char)n);
    }

    public static void throwIndexOutOfBounds(final String s) {
        throw new IndexOutOfBoundsException(s);
    }

    /**
     * The message is o.toString(), so a null o throws NullPointerException instead.
     */
    public static void throwIllegalState(final Object o) {
        throw new IllegalStateException(o.toString());
    }

    public static void throwIOExceptionWithPrefix(final Object o, final String s) throws IOException {
        throw new IOException(s + o);
    }

    public static void throwIllegalArgumentWithPrefix(final Object o, final String s) {
        throw new IllegalArgumentException(s + o);
    }

    @Override
    public final String getSetting(final ContentResolver contentResolver, final String s) {
        // Kind 24 reads Settings.System, kind 25 reads Settings.Secure, and any other kind reads
        // Settings.Global; a name with no stored value yields null.
        switch (this.kind) {
            default: {
                return Settings.Global.getString(contentResolver, s);
            }
            case 24: {
                return Settings.System.getString(contentResolver, s);
            }
            case 25: {
                return Settings.Secure.getString(contentResolver, s);
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        final int kind = this.kind;
        // The argument is cast to m5 before the switch, so a wrong type fails with
        // ClassCastException for every kind.
        final com.applovin.impl.m5 model = (com.applovin.impl.m5)o;
        // Kinds 0 to 4 go to the c3 methods y, v, u, w and x in that order, and any other kind
        // goes to o3.h.
        switch (kind) {
            default: {
                return com.applovin.impl.o3.h(model);
            }
            case 4: {
                return com.applovin.impl.c3.x(model);
            }
            case 3: {
                return com.applovin.impl.c3.w(model);
            }
            case 2: {
                return com.applovin.impl.c3.u(model);
            }
            case 1: {
                return com.applovin.impl.c3.v(model);
            }
            case 0: {
                return com.applovin.impl.c3.y(model);
            }
        }
    }

    @Override
    public final ObjectInputStream a(final InputStream inputStream) throws IOException {
        return com.vungle.ads.internal.util.n.a(inputStream);
    }
}
