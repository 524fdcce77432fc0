package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.obbetor.wifianalyzer.ui.scan_wifi.QRScanningFragment;
import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.common.internal.zam;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzaat;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzafu;
import com.google.android.gms.internal.ads.zzamd;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzbrr;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzbun;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzchv;
import com.google.android.gms.internal.ads.zzckf;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzgxj;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzhb;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.location.zzdq;
import com.obbetor.wifianalyzer.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One class plays many unrelated roles. The type field records which constructor built the
 * instance, and value holds its single backing object. Each method casts value to what its own
 * role expects, so calling a method meant for another role throws ClassCastException.
 */
public class NotificationParams implements QrScanListener, SpeedtestListener, GaugeBuilder, ItemListObserver, SqlQuery, ValueProvider, zam, zabu, zzaat, MessageFactory, zzhb, zzdq, OnH5AdsEventListener, zzcgs, zzhcv, zzckf {

    public final int type;
    public Object value;

    @Override
    public boolean isSupported(Class messageType) {
        // value holds exactly two factories here. The first one that supports the type wins, so
        // array order sets priority.
        for (int i = 0; i < 2; i++) {
            if (((MessageFactory[]) this.value)[i].isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void createMessage(Class messageType) {
        for (int i = 0; i < 2; i++) {
            MessageFactory factory = ((MessageFactory[]) this.value)[i];
            if (factory.isSupported(messageType)) {
                factory.createMessage(messageType);
                return;
            }
        }
        // Reached only when neither factory supports the message type.
        Failures.fail("No factory is available for message type: ".concat(messageType.getName()));
    }

    @Override
    public void onItemsChanged(List items) {
    }

    @Override
    public void reportUploadRate(Double uploadSpeedText) {
        Log.i("uploadrate", "uploadrate: " + uploadSpeedText);
        SpeedtestStateHolder speedtestStateHolder = (SpeedtestStateHolder) this.value;
        // The progress text is fixed at "0%". requireNonNull throws if the upload string lookup
        // yields null.
        speedtestStateHolder.state.updateState(null, new SpeedtestResult(false, false, true, false, "0%", uploadSpeedText.doubleValue(), 0.0,Objects.requireNonNull(speedtestStateHolder.context.getString(R.string.upload_speed))));

    }

    /**
     * The event string is run as script in the wrapped WebView, with no result callback.
     */
    @Override
    public void onH5AdsEvent(String event) {
        int i = zzbrr.d;
        ((WebView) this.value).evaluateJavascript(event, null);
    }

    @Override
    public com.google.android.gms.internal.ads.s p(int rendererIndex, zzbg trackGroup, int[] supportFlags) {
        FormatOrdering ordering = zzabc.k;
        EmptyTrackList emptyList = zzgxm.b;
        zzgxj builder = new zzgxj();
        // One candidate per track, in track-index order. supportFlags must hold at least
        // trackGroup.a entries or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < trackGroup.a; i++) {
            zzaaq params = (zzaaq) this.value;
            int i2 = supportFlags[i];
            builder.c(new VideoTrackCandidate(rendererIndex, trackGroup, i, params, i2));
        }
        return builder.f();
    }

    @Override
    public void reportUploadSpeed(Double uploadSpeed) {
        SpeedtestStateHolder holder = (SpeedtestStateHolder) this.value;
        // The speed is scaled by 100 before rounding and divided by 100 after, so the rounding
        // acts at hundredths.
        double speedtestOutput = Rounding.round(uploadSpeed * 100);
        String string = holder.context.getString(R.string.upload_speed);
        // This is a null check: it throws NullPointerException if the resource lookup returned
        // null.
        string.getClass();
        holder.state.updateState(null, new SpeedtestResult(false, true,
                true, true, "0%",
                speedtestOutput / 100, 0.0, string));
    }


    public NotificationParams(int i, Object any) {
        this.type = i;
        this.value = any;
    }

    @Override
    public ObservableInstrument subscribe(MeasurementCallback callback) {
        MetricInstrumentBuilder builder = (MetricInstrumentBuilder) this.value;
        // The builder is switched to an observable gauge before the descriptor is built, so the
        // descriptor carries that type.
        builder.type = MetricInstrumentType.OBSERVABLE_GAUGE;
        InstrumentInfo descriptor = builder.buildDescriptor();
        MeterState meterState = builder.meterState;
        ScopeDetails scope = meterState.scope;
        ArrayList list = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) meterState.readerStorages.entrySet()) {
            MetricReaderEntry reader = (MetricReaderEntry) entry.getKey();
            ReaderStorage storage = (ReaderStorage) entry.getValue();
            for (RegisteredViewEntry registered : (List<RegisteredViewEntry>) reader.viewRegistry.findViews(descriptor, scope)) {
                DropAggregationSpec drop = DropAggregationSpec.INSTANCE;
                ViewConfig view = registered.view;
                // Views whose aggregation is the drop instance are skipped for every reader.
                if (drop != view.aggregation) {
                    int limit = MetricsConfig.defaultLimit;
                    ViewValidator.validate(view, NoopAttributesFilter.INSTANCE, descriptor);
                    AggregatorSource aggregatorSource = (AggregatorSource) view.aggregation;
                    throw null;
                }
            }
        }
        GaugeRegistration registration = new GaugeRegistration(descriptor, list);
        MultiCallback multiCallback = new MultiCallback(20, callback, registration);
        List registrations = Collections.singletonList(registration);
        CallbackBinding binding = new CallbackBinding(registrations, multiCallback);
        MeterState state = builder.meterState;
        // The registration list is shared, so it is only changed under the meter's lock.
        synchronized (state.lock) {
            state.callbackRegistrations.add(binding);
        }
        return new ObservableGaugeHandle(builder.meterState, binding);
    }

    // ---- FCM helpers ----
    public static String stripGcmPrefix(String key) {
        // "gcm.n." is 6 characters, so "gcm.n.title" becomes "title". Other keys come back
        // unchanged.
        if (key.startsWith("gcm.n.")) return key.substring(6);
        return key;
    }

    public static boolean isEventFlagSet(Bundle bundle) {
        // Both the short "gcm.n." and the long "gcm.notification." forms are checked. Only the
        // exact string "1" counts as set.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public NotificationParams(Context context) {
        type = 12;
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        value = prefs;
        // The marker lives in the no-backup directory, which is left out of backups. If it is
        // missing while the prefs hold data, the prefs came from a restore and are cleared.
        File backupFlag = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
        if (!backupFlag.exists()) {
            try {
                // Only the call that actually creates the file clears the prefs. createNewFile
                // returns false if the file appeared meanwhile.
                if (backupFlag.createNewFile()) {
                    boolean isEmpty;
                    synchronized (this) {
                        isEmpty = prefs.getAll().isEmpty();
                    }
                    if (!isEmpty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit writes synchronously, so the clear is on disk before the
                            // constructor returns.
                            prefs.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // A failed marker creation is only logged. The prefs stay as they are and the
                // check repeats on the next construction.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    public Bundle filterBundle() {
        Bundle original = (Bundle) value;
        // The copy is filtered while the original is iterated, so removals never touch the set
        // being walked. Only "google.c.a." keys and "from" survive.
        Bundle filtered = new Bundle(original);
        for (String key : original.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filtered.remove(key);
            }
        }
        return filtered;
    }

    @Override
    public synchronized void f(ListenerHolder holder) {
        ListenerHolder current = (ListenerHolder) this.value;
        // Passing the current holder is a no-op. Otherwise the old holder's b is cleared before it
        // is replaced; zza() shares the lock, so readers see either the old or the new holder.
        if (current != holder) {
            current.b = null;
            this.value = holder;
        }
    }

    @Override
    public void g(Bundle bundle) {
        com.google.android.gms.common.api.internal.g client = (com.google.android.gms.common.api.internal.g) this.value;
        Lock lock = client.m;
        lock.lock();
        try {
            // The result is stored and j() acts on it under the same client lock, so they cannot
            // interleave with j(int) or s().
            client.k = ConnectionResult.f;
            client.j();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void j(int cause) {
        com.google.android.gms.common.api.internal.g client = (com.google.android.gms.common.api.internal.g) this.value;
        Lock lock = client.m;
        lock.lock();
        try {
            // The l flag alternates. A first suspension notifies d and sets it; the next one
            // forwards to b, clears k and j, and resets it.
            if (client.l) {
                client.l = false;
                client.b.j(cause);
                client.k = null;
                client.j = null;
            } else {
                client.l = true;
                client.d.onConnectionSuspended(cause);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void s(ConnectionResult result) {
        com.google.android.gms.common.api.internal.g client = (com.google.android.gms.common.api.internal.g) this.value;
        Lock lock = client.m;
        lock.lock();
        try {
            client.k = result;
            client.j();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onQrScanned(QrScanResult result) {
        QRScanningFragment qRScanningFragment = (QRScanningFragment) this.value;
        // Results arriving after the fragment is detached or hidden are dropped, since
        // requireActivity and navigation need an attached fragment.
        if (!qRScanningFragment.isAdded() || !qRScanningFragment.isVisible()) {
            return;
        }
        String rawValue = result.barcode.rawValue;
        if (rawValue == null || rawValue.length() == 0) {
            Toast.makeText(qRScanningFragment.requireActivity(), "Scanned content is empty", Toast.LENGTH_LONG).show();
            return;
        }
        if (kotlin.text.c.n(rawValue, "WIFI", false)) {
            String networkType = StringsKt.Q(StringsKt.N(rawValue, "T:", rawValue), ";");
            String ssid = StringsKt.Q(StringsKt.N(rawValue, "S:", rawValue), ";");
            String password = StringsKt.Q(StringsKt.N(rawValue, "P:", rawValue), ";");
            // A WIFI payload with an empty password is shown as an invalid format, just like a
            // non-WIFI payload.
            if (ssid.length() > 0 && password.length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("networkType", networkType);
                bundle.putString("ssid", ssid);
                bundle.putString("password", password);
                NavControllerLookup.findNavController(qRScanningFragment).navigate(R.id.wifiDetail, bundle, null);
            } else {
                ((TextView) qRScanningFragment.getBinding().messageView).setText("QR code isn't a valid format");
            }
        } else {
            ((TextView) qRScanningFragment.getBinding().messageView).setText("QR code isn't a valid format");
        }
    }

    public long getPosition() {
        return ((InputStreamHolder) this.value).getPosition();
    }

    public void seekTo(int position) throws IOException {
        ((InputStreamHolder) this.value).seek(position);
    }

    public ByteString2 getItem(long length) throws IOException {
        // The length is narrowed to int, so values above Integer.MAX_VALUE wrap.
        return ((InputStreamHolder) this.value).read((int) length);
    }

    public NotificationParams(InputStreamHolder holder) {
        this.type = 4;
        new ArrayList();
        this.value = holder;
    }

    public void onPositionUpdate(long position, boolean flag) {
        zzchv listener = ((zzcku) this.value).l;
        // With no listener set, position updates are dropped.
        if (listener != null) {
            listener.a(position, flag);
        }
    }

    // ---- notification parsing helpers ----

    public Integer getInteger(String key) {
        String value = getRawValue(key);
        // A missing or empty value gives null. A non-numeric value is logged and also gives null.
        if (TextUtils.isEmpty(value)) return null;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int");
            return null;
        }
    }

    public JSONArray getJsonArray(String key) {
        String value = getRawValue(key);
        if (TextUtils.isEmpty(value)) return null;
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default");
            return null;
        }
    }

    /**
     * Lookup order: the literal value, then the string resource named by key_loc_key in
     * originalPackage, formatted with key_loc_args. null tells the caller to use its default.
     */
    public String getLocalizedText(Resources r, String originalPackage, String key) {
        String direct = getRawValue(key);
        if (!TextUtils.isEmpty(direct)) return direct;

        String locKey = getRawValue(key + "_loc_key");
        if (TextUtils.isEmpty(locKey)) return null;

        int resId = r.getIdentifier(locKey, "string", originalPackage);
        // getIdentifier returns 0 when no such resource exists.
        if (resId == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.");
            return null;
        }

        JSONArray jsonArray = getJsonArray(key + "_loc_args");
        String[] args = null;
        if (jsonArray != null) {
            int count = jsonArray.length();
            args = new String[count];
            for (int i = 0; i < count; i++) {
                // Each JSON element becomes one format argument, in array order.
                args[i] = jsonArray.optString(i);
            }
        }

        // Without args the resource string is returned unformatted. With too few args for its
        // placeholders, formatting throws and null is returned.
        if (args == null) return r.getString(resId);
        try {
            return r.getString(resId, (Object[]) args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
            return null;
        }
    }

    public boolean getBoolean(String key) {
        String val = getRawValue(key);
        // "1" or a case-insensitive "true" count as true. A missing key gives false, since
        // parseBoolean(null) is false.
        return "1".equals(val) || Boolean.parseBoolean(val);
    }

    public String getRawValue(String key) {
        Bundle bundle = (Bundle) value;
        // A short "gcm.n." key falls back to its "gcm.notification." form only when the short key
        // is absent and the long one is present.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String alt = !key.startsWith("gcm.n.")
                    ? key
                    : key.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(alt)) {
                key = alt;
            }
        }
        return bundle.getString(key);
    }

    public NotificationParams(Bundle bundle) {
        this.type = 3;
        // The bundle is copied, so later puts or removes on the caller's bundle do not show here.
        this.value = new Bundle(bundle);
    }

    public NotificationParams(PoolThreadFactory factory) {
        this.type = 14;
        // Core size 0 with a SynchronousQueue means any task that finds no idle thread gets a new
        // thread, without limit. Idle threads end after 60 seconds.
        this.value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    @Override
    public void zza_3(Object o) {
        zzbun engine = (zzbun) o;
        zze.zza("Releasing engine reference.");
        ((zzbug) this.value).d.e();
    }

    @Override
    public void zzb_3(Object obj) {
        ((zzcgv) this.value).b.set(1);
    }

    @Override
    public void zzc() {
    }

    @Override
    public synchronized ListenerHolder zza() {
        return (ListenerHolder) this.value;
    }

    public NotificationParams(MeterState meterState, String name, String description, String unit, GaugeValueType valueType) {
        this.type = 9;
        // The instrument starts as GAUGE; subscribe switches it to an observable gauge.
        MetricInstrumentBuilder builder = new MetricInstrumentBuilder(name, MetricInstrumentType.GAUGE, 1, meterState);
        builder.description = description;
        builder.unit = unit;
        builder.valueType = valueType;
        this.value = builder;
    }

    @Override
    public GaugeBuilder withQueuedLabel() {
        ((MetricInstrumentBuilder) this.value).description = "The number of items queued";
        return this;
    }

    @Override
    public GaugeBuilder withGaugeValue() {
        ((MetricInstrumentBuilder) this.value).unit = "1";
        return this;
    }

    public NotificationParams(zzbug engine) {
        this.type = 27;
        Objects.requireNonNull(engine);
        this.value = engine;
    }

    public NotificationParams(NestedScrollView nestedScrollView) {
        this.type = 8;
        // API 35 and above use the platform scroll feedback; older versions get the other object.
        if (Build.VERSION.SDK_INT >= 35) {
            this.value = new PlatformScrollFeedback(nestedScrollView);
        } else {
            this.value = new ProductPriceRepository(27);
        }
    }

    public NotificationParams(WeakTarget target) {
        this.type = 16;
        // The target is held weakly, so this object does not keep it alive.
        this.value = new WeakReference(target);
    }

    public NotificationParams() {
        this.type = 10;
        IntTaggedStore store = new IntTaggedStore(19);
        this.value = store;
    }

    /**
     * value stays null, so any method that uses it throws NullPointerException.
     */
    public NotificationParams(int i) {
        this.type = i;
    }

    @Override
    public void n(long timeUs, zzeu data) {
        zzafu.a(timeUs, data, ((zzamd) this.value).I);
    }

    @Override
    public void zza(Throwable th) {
        ((zzcgv) this.value).b.set(-1);
    }

    @Override
    public Object getValue2() {
        return this.value;
    }

    public void invalidateEntry(String str) {
        DialogBinding dialogBinding = (DialogBinding) this.value;
        EntryRegistry registry = (EntryRegistry) ((LazyValue) dialogBinding.lazyStore).getValue();
        CachedEntry entry = (CachedEntry) registry.entries.get(str);
        if (entry != null) {
            // The entry is flagged removed before it leaves the map, so anyone still holding it
            // sees the flag. Its handle is closed only if the remove actually found it.
            entry.removed = true;
            CachedEntry removedEntry = (CachedEntry) registry.entries.remove(str);
            if (removedEntry != null) {
                removedEntry.handle.close();
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public String getName() {
        return ((BoundQuery) this.value).sql;
    }

    @Override
    public void writeFields(SqlArgumentBinder binder) {
        BoundQuery query = (BoundQuery) this.value;
        int length = query.bindingTypes.length;
        // SQL bind indices are 1-based, so slot 0 of the argument arrays is never read. Codes: 1
        // long, 2 double, 3 string, 4 blob, 5 null; any other code is skipped.
        for (int i = 1; i < length; i++) {
            switch (query.bindingTypes[i]) {
                case 1:
                    binder.bindLong(i, query.longArgs[i]);
                    break;
                case 2:
                    // bindDouble takes the value first and the index second, unlike the other bind
                    // calls.
                    binder.bindDouble(query.doubleArgs[i], i);
                    break;
                case 3:
                    binder.bindString(i, query.stringArgs[i]);
                    break;
                case 4:
                    binder.bindBlob(i, query.blobArgs[i]);
                    break;
                case 5:
                    binder.bindNull(i);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String toString() {
        // Only types 2 and 9 have their own text; the rest use Object.toString.
        switch (this.type) {
            case 2:
                return "NavControllerViewModel(provider=" + ((DialogBinding) this.value) + ")";
            case 9:
                Class<?> cls = getClass();
                return ((MetricInstrumentBuilder) this.value).describe(cls.getSimpleName());
            default:
                return super.toString();
        }
    }
}
