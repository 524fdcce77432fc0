/*
 * Holds a few cast and class helpers, static helpers that throw exceptions with messages built
 * from their arguments, and kind-selected implementations of several callback interfaces. The
 * throwing helpers never return, so a caller can end a branch with one. Only apply and score read
 * kind; the tracker, extractor and native-ad callbacks ignore it.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Intent;
import android.media.MediaCodecInfo;

import com.google.android.gms.ads.nativead.NativeAd;
import com.mbridge.msdk.config.component.log.LogCpt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ThrowHelper implements com.mbridge.msdk.tracker.f, ScoringFunction, TransformFunction, MappingFunction, ExtractorsProvider, NativeAd.OnNativeAdLoadedListener {
    public final int kind;

    public ThrowHelper(int i) {
        this.kind = i;
    }

    public static MeasurementManager asMeasurementManager(Object o) {
        return (MeasurementManager) o;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object o) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) o;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwNullSubfield(int i, Object obj) {
        // For example, i = 2 and obj "x" give "Source subfield 2 is present but null: x".
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

    public static void throwIllegalArgument(int i, Object obj, String str) {
        // i is appended after str and obj as a single char, not as decimal digits.
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append((char) i).toString());
    }

    public static void throwIoException(int i, String str) throws IOException {
        throw new IOException(new StringBuilder(str).append(i).toString());
    }

    public static void throwUnresolvedIntent(Intent intent) throws IntentResolutionException {
        throw new IntentResolutionException("unable to resolve intent: " + intent.toString());
    }

    public static void throwUnrecognized(Object obj) {
        try {
            // The checked Exception escapes through sneakyThrow without a throws clause, so a
            // caller that catches only RuntimeException will not stop it.
            throw new Exception("Unrecognized operation: " + obj);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwIoPair(Object a, Object b) throws IOException {
        // The leading empty string makes both arguments join as text, so a null argument prints as
        // "null".
        throw new IOException("" + a + b);
    }

    public static void throwPathError(Object o, Object a, String str) {
        throw new JsonPathException(new StringBuilder(str).append(o).append(" at path ").append(a).toString());
    }

    public static void throwQuoted(Object o, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(o).append('\"').toString());
    }

    public static void throwArgs4(String str, Object a, Object b, Object c, Object d) {
        throw new IllegalArgumentException(new StringBuilder(str).append(a).append(b).append(c).append(d).toString());
    }

    public static void throwArgs5(String str, Object a, Object b, Object c, Object d, Object e) {
        throw new IllegalArgumentException(new StringBuilder(str).append(a).append(b).append(c).append(d).append(e).toString());
    }

    public static void throwFromBuilder(StringBuilder sb, Object a) {
        // Appends to the caller's builder, which keeps the added text after the throw.
        sb.append(a);
        String str = sb.toString();
        throw new IllegalArgumentException(str.toString());
    }

    public static void rethrowUnchecked(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwIoTo(Object a, Object b, String str) {
        try {
            // Like throwUnrecognized, this lets the IOException leave undeclared. The message
            // reads str, a, " to ", b.
            throw new IOException(new StringBuilder(str).append(a).append(" to ").append(b).toString());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwStateArgs4(String str, Object a, Object b, Object c, Object d) {
        throw new IllegalStateException(new StringBuilder(str).append(a).append(b).append(c).append(d).toString());
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e eVar) {
        return LogCpt.h(eVar);
    }

    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 18:
                return ((ValuePair) o).first;
            case 19:
                return ((ValuePair) o).second;
            case 20: {
                return ImmutableListUtil.copyOf(CoroutineScopes.transform(((MediaPeriodSource) o).getTrackGroups().groups, new CoroutineUtils(9)));
            }
            case 22: {
                SerializableMessage message = (SerializableMessage) o;
                MessageWriter writer = MessageWriters.DEFAULT;
                writer.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // If write throws IOException, whatever bytes were written before it are
                    // returned, possibly none.
                    writer.write(message, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            }
            default:
                return (ResultValue) o;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Returns a new one-element array on every call.
        return new Extractor[]{new StreamExtractor(ExtractorDefaults.DEFAULT, 16)};
    }

    @Override
    public int score(Object obj) {
        int i = this.kind;
        CodecInfo codecInfo = (CodecInfo) obj;
        switch (i) {
            case 16:
                String str = codecInfo.name;
                return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : (ValueUtil.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
            default:
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A null ad throws NullPointerException; a non-null ad replaces any ad already held in
        // cachedAdBackup.
        nativeAd.getClass();
        NativeAdManager.cachedAdBackup = nativeAd;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
