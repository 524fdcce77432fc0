/*
 * Runs one of many small actions chosen by kind. Each action reads its two inputs from first and
 * second through casts that fit only that kind, so a mismatched kind and argument pair throws
 * ClassCastException. Many kinds only forward both objects to a static method on an SDK class. The
 * rest do their own work: finishing a latch after a runnable, logging ad revenue, turning a
 * decoded barcode into a result intent, completing a deferred provider once, feeding a lazy value
 * set, settling a worker's future, and running a runnable under thread settings.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.share.AFAdRevenueData;
import com.obbetor.wifianalyzer.di.BaseApp;
import com.google.ads.mediation.bigoads.BigoAdsCustomEvent;
import com.inmobi.media.Ai;
import com.inmobi.media.Bi;
import com.ironsource.B2;
import com.ironsource.B9;
import com.ironsource.D9;
import com.ironsource.Da;
import com.ironsource.Ig;
import com.ironsource.N9;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.mbridge.msdk.config.component.asy.AsyCpt;
import com.mbridge.msdk.config.component.cal.CalCpt;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 through 28 have their own case, and any other value
     * falls to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Always builds a kind 5 runner that pairs the revenue data with its extra parameters.
     */
    public TaskRunner(AFAdRevenueData adRevenueData, HashMap additionalParameters, double amount) {
        this.kind = 5;
        this.first = adRevenueData;
        this.second = additionalParameters;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskLatch j = (TaskLatch) first;
                Runnable is = (Runnable) second;
                // done() sits in finally, so the latch is released even when the runnable throws;
                // the exception still leaves run().
                try {
                    is.run();
                } finally {
                    j.done();
                }
                break;
            case 1:
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener) first, (com.applovin.impl.sdk.ad.b) second);
                break;
            case 2:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) first, (AppLovinAd) second);
                break;
            case 3:
                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity) first, (Long) second);
                break;
            case 4:
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity) first, (com.applovin.impl.r2) second);
                break;
            case 5:
                AFAdRevenueData adRevenueData = (AFAdRevenueData) first;
                HashMap additionalParameters = (HashMap) second;
                // Revenue is sent only while BaseApp.initialized is false. Any exception from the
                // logging call is caught and logged, so run() itself does not throw here.
                if (!BaseApp.initialized) {
                    try {
                        AppsFlyerLib.getInstance().logAdRevenue(adRevenueData, additionalParameters);
                        Objects.toString(adRevenueData);
                        Objects.toString(additionalParameters);
                        Unit unit = Unit.INSTANCE;
                    } catch (Exception e) {
                        Log.e("APP_FLYER_TAG", "Error logging ad revenue to AppsFlyer", e);
                    }
                }
                break;
            case 6:
                AsyCpt.h((AsyCpt) first, (com.mbridge.msdk.config.component.base.b) second);
                break;
            case 7:
                AppStateHolder holder = (AppStateHolder) first;
                // waits until pending updates to the counters are done
                synchronized ((EventCounters) second) {
                }
                // After the counter lock is passed, this sends event code 1013 with an
                // AnalyticsEvent of kind 4. The event is stamped with the event time of the period
                // the tracker currently marks as playing.
                PlayerListener playerListener = (PlayerListener) holder.listener;
                int sdkLevel = BuildInfo.sdkLevel;
                AnalyticsDispatcher analytics = playerListener.player.analytics;
                analytics.sendEvent(analytics.eventTimeFor((MediaPeriodKey) analytics.periodTracker.playingPeriod), 1013, new AnalyticsEvent(4));
                break;
            case 8:
                B2.L((B2) first, (Ig) second);
                break;
            case 9:
                B2.P((Throwable) first, (B2) second);
                break;
            case 10:
                B2.U((B2) first, (Map) second);
                break;
            case 11:
                B9.b((B9) first, (IronSourceError) second);
                break;
            case 12:
                B9.c((B9) first, (N9) second);
                break;
            case 13:
                Bi.a((Function1) first, (Ai) second);
                break;
            case 14:
                BigoAdsCustomEvent.a((AtomicBoolean) first, (ValueCallback) second);
                break;
            case 15:
                CalCpt.h((com.mbridge.msdk.config.manager.callback.c) first, (HashMap) second);
                break;
            case 16:
                LocationPermissionChecker locationPermissionChecker = (LocationPermissionChecker) first;
                DecodedBarcode barcode = (DecodedBarcode) second;
                DecodeResult decodeResult = barcode.result;
                CaptureController controller = (CaptureController) locationPermissionChecker.owner;
                CaptureActivity captureActivity = controller.activity;
                String absolutePath = null;
                // A frame image is saved only when the controller asks for an image path;
                // otherwise absolutePath stays null and no image extra is added.
                if (controller.returnImagePath) {
                    CameraFrame frame = barcode.frame;
                    RawImage rawImage = frame.image;
                    int i = frame.rotation;
                    // The whole frame is compressed to JPEG at quality 90, then decoded with
                    // inSampleSize 2. This halves each side, so a 1280x720 frame becomes a 640x360
                    // bitmap.
                    Rect rect = new Rect(0, 0, rawImage.width, rawImage.height);
                    YuvImage yuvImage = new YuvImage(rawImage.data, frame.imageFormat, rawImage.width, rawImage.height, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    // Rotation is applied only for a nonzero angle. For example, 90 gives a bitmap
                    // rotated 90 degrees with width and height swapped.
                    if (i != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) i);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    // The file goes in the activity's cache directory. On IOException the failure
                    // is only logged and absolutePath stays null, so the intent simply has no
                    // image path.
                    try {
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", captureActivity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        absolutePath = tempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("j20", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", decodeResult.text);
                intent.putExtra("SCAN_RESULT_FORMAT", decodeResult.format.toString());
                byte[] rawBytes = decodeResult.rawBytes;
                // Raw bytes are attached only when present and non-empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map metadata = decodeResult.metadata;
                // Each metadata extra is added only when its key has a value. Byte segments are
                // numbered from 0 in iteration order, so two segments become
                // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                if (metadata != null) {
                    if (metadata.containsKey(MetadataKey.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(MetadataKey.UPC_EAN_EXTENSION).toString());
                    }
                    Number orientation = (Number) metadata.get(MetadataKey.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String errorCorrectionLevel = (String) metadata.get(MetadataKey.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    Iterable byteSegments = (Iterable) metadata.get(MetadataKey.BYTE_SEGMENTS);
                    if (byteSegments != null) {
                        int segmentIndex = 0;
                        for (byte[] segment : (Iterable<byte[]>) byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                            segmentIndex++;
                        }
                    }
                }
                if (absolutePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", absolutePath);
                }
                // -1 is Activity.RESULT_OK. The result is set before the controller finishes, so
                // the caller receives this intent.
                captureActivity.setResult(-1, intent);
                controller.finish();
                break;
            case 17:
                androidx.activity.ComponentActivity componentActivity = (androidx.activity.ComponentActivity) first;
                BackDispatcher backDispatcher = (BackDispatcher) second;
                int componentFlag = androidx.activity.ComponentActivity.w;
                // Wraps the back dispatcher and the activity in a kind 0 ActivityTask and passes
                // it on.
                componentActivity.a.a(new ActivityTask(0, backDispatcher, componentActivity));
                break;
            case 18:
                DeferredProvider deferredProvider = (DeferredProvider) first;
                ValueProvider provider = (ValueProvider) second;
                Object providerState = deferredProvider.delegate;
                Object EMPTY = DeferredProvider.EMPTY;
                // A provider can be installed only once. If delegate is no longer EMPTY, the call
                // is reported and ignored.
                if (providerState != EMPTY) {
                    ErrorLogger.report("provide() can be called only once.");
                    break;
                } else {
                    DeferredHandler deferredHandler;
                    // The handler is taken and cleared, and the delegate set, under the provider's
                    // lock. The handler is then called with the new provider only after the lock
                    // is released.
                    synchronized (deferredProvider) {
                        deferredHandler = deferredProvider.handler;
                        deferredProvider.handler = null;
                        deferredProvider.delegate = provider;
                    }
                    deferredHandler.handle(provider);
                    break;
                }
            case 19:
                LazyValueSet lazySet = (LazyValueSet) first;
                ValueProvider component = (ValueProvider) second;
                synchronized (lazySet) {
                    // Under the set's lock, a provider is queued while values is still null. Once
                    // values exists, the provider is resolved at once with get() and only its
                    // result is stored.
                    if (lazySet.values == null) {
                        lazySet.providers.add(component);
                    } else {
                        lazySet.values.add(component.get());
                    }
                }
                break;
            case 20:
                // Every binding in the list gets the renderer's current value, stored on the
                // binding and then applied with the binding's own key.
                Iterator it = ((List) first).iterator();
                while (it.hasNext()) {
                    ValueBinding binding = (ValueBinding) it.next();
                    ChartRenderer chartRenderer = (ChartRenderer) second;
                    Object value = chartRenderer.value;
                    binding.value = value;
                    binding.apply(binding.key, value);
                }
                break;
            case 21:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) first;
                Callback callback = (Callback) second;
                // getClass() on a null callback throws NullPointerException before the lock is
                // taken.
                callback.getClass();
                // Under the worker's f lock: when g is true, h is completed with a RetryResult.
                // Otherwise callback is handed to h.setFuture.
                synchronized (constraintTrackingWorker.f) {
                    if (constraintTrackingWorker.g) {
                        ResultFuture future = constraintTrackingWorker.h;
                        future.getClass();
                        String tag = WorkLog.tag;
                        future.set(new RetryResult());
                    } else {
                        constraintTrackingWorker.h.setFuture(callback);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                break;
            case 22:
                ((FlagStore) first).put((String) second, Boolean.FALSE);
                break;
            case 23:
                ThreadSettings settings = (ThreadSettings) first;
                Runnable runnable = (Runnable) second;
                // Priority and the optional StrictMode policy are set on the current thread before
                // the runnable runs. They stay in effect after it returns.
                android.os.Process.setThreadPriority(settings.priority);
                if (settings.threadPolicy != null) {
                    StrictMode.setThreadPolicy(settings.threadPolicy);
                }
                runnable.run();
                break;
            case 24:
                D9.c((IronSourceError) first, (D9) second);
                break;
            case 25:
                D9.b((InterstitialAd) first, (D9) second);
                break;
            case 26:
                Da.i((LevelPlayAdError) first, (Da) second);
                break;
            case 27:
                Da.o((Da) first, (LevelPlayBannerAdViewListener) second);
                break;
            case 28:
                Da.p((Da) first, (LevelPlayImpressionDataListener) second);
                break;
            default:
                // Posts a kind 2 HolderTask to the state holder's handler. When the holder has no
                // handler, nothing happens.
                AdRequestInfo adRequestInfo = (AdRequestInfo) first;
                KeyCache keyCache = (KeyCache) second;
                AppStateHolder stateHolder = ((PlaybackHost) adRequestInfo.host).stateHolder;
                Handler handler = (Handler) stateHolder.handler;
                if (handler != null) {
                    handler.post(new HolderTask(stateHolder, keyCache, 2));
                    break;
                }
                break;
        }
    }
}
