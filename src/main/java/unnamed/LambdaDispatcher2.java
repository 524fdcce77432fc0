/*
 * One Function1 that runs one of many unrelated single-argument lambdas, chosen by the kind fixed
 * at construction. Each case casts the argument to the type it expects, so a caller must pair each
 * kind with the matching argument or get a ClassCastException. The cases cover JSON element
 * registration and member formatting, reading and clearing the lan_profiles, nearby_hotspots and
 * servers_wifi_analyzer tables, and one-step walks over navigation nodes, contexts and views.
 * Others print preference entries, wrap scopes and build a packet read result. Any Throwable
 * escapes unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import com.obbetor.wifianalyzer.models.NearbyHotspotDB;
import com.obbetor.wifianalyzer.ui.MainActivity;
import com.inmobi.media.Ll;
import com.ironsource.La;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class LambdaDispatcher2 implements Function1 {
    /**
     * Values 0 to 28 have their own cases, and any other value falls to the default packet-buffer
     * case.
     */
    public final int kind;

    public LambdaDispatcher2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (kind) {
                case 0:
                    // Ignores its argument, as cases 23, 27 and 28 also do.
                    return Unit.INSTANCE;
                case 1: {
                    var receiver = (JsonTypeBuilder) p1;
                    var type1 = new LambdaFunction(1);
                    // Registers five element names on the builder, each wrapping a LambdaFunction
                    // whose kind runs from 1 to 5 in the order shown.
                    JsonTypeBuilder.register(receiver, "JsonPrimitive", new FunctionWrapper(type1));
                    var type2 = new LambdaFunction(2);
                    JsonTypeBuilder.register(receiver, "JsonNull", new FunctionWrapper(type2));
                    var value1 = new LambdaFunction(3);
                    JsonTypeBuilder.register(receiver, "JsonLiteral", new FunctionWrapper(value1));
                    var type3 = new LambdaFunction(4);
                    JsonTypeBuilder.register(receiver, "JsonObject", new FunctionWrapper(type3));
                    var type4 = new LambdaFunction(5);
                    JsonTypeBuilder.register(receiver, "JsonArray", new FunctionWrapper(type4));
                    return Unit.INSTANCE;
                }
                case 2: {
                    Map.Entry entry = (Map.Entry) p1;
                    String elementClassicName = (String) entry.getKey();
                    JsonValue element = (JsonValue) entry.getValue();
                    StringBuilder v = new StringBuilder();
                    // The key goes through JsonStrings.append while the value uses its own
                    // toString, with a bare colon and no spaces between them.
                    JsonStrings.append(v, elementClassicName);
                    v.append(':');
                    v.append(element);
                    return v.toString();
                }
                case 3:
                    return La.b((La) p1);
                case 4: {
                    Payload connection = (Payload) p1;
                    // COUNT() with no argument counts every row; if step yields no row the count
                    // falls back to 0.
                    DbStatement statement = connection.prepare("SELECT COUNT() FROM lan_profiles");
                    int count;
                    try {
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        // Closing in finally releases the statement whether the read succeeds or
                        // throws, and every query case below follows the same pattern.
                        statement.close();
                    }
                    return count;
                }
                case 5: {
                    Payload connection = (Payload) p1;
                    DbStatement statement = connection.prepare("SELECT * FROM lan_profiles");
                    ArrayList list;
                    try {
                        // Column positions are looked up by name once, before the row loop, so a
                        // missing column throws before any row is read.
                        int macAddressIndex = StatementUtils.getColumnIndexOrThrow(statement, "macAddress");
                        int profileNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "profileName");
                        int targetAddressIndex = StatementUtils.getColumnIndexOrThrow(statement, "targetAddress");
                        int targetUdpIndex = StatementUtils.getColumnIndexOrThrow(statement, "targetUdp");
                        int isFromLocalIndex = StatementUtils.getColumnIndexOrThrow(statement, "isFromLocal");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String macAddress = statement.getText(macAddressIndex);
                            String profileName = statement.getText(profileNameIndex);
                            String targetAddress = statement.getText(targetAddressIndex);
                            String targetUdp = statement.getText(targetUdpIndex);
                            // The stored integer maps to true for any nonzero value, for example 1
                            // or -1.
                            boolean isFromLocal = (int) statement.getLong(isFromLocalIndex) != 0;
                            list.add(new LanProfileEntity(macAddress, profileName, targetAddress, targetUdp, isFromLocal));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 6: {
                    Payload connection = (Payload) p1;
                    // Deletes every row; one step runs the statement, and its return value is not
                    // needed.
                    DbStatement statement = connection.prepare("DELETE FROM lan_profiles");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 7:
                    return Ll.a((Pair) p1);
                case 8: {
                    boolean active = MainActivity.isActive;
                    return Unit.INSTANCE;
                }
                case 9: {
                    Map.Entry entry = (Map.Entry) p1;
                    Object value = entry.getValue();
                    // byte[] values need their own path because String.valueOf on an array shows
                    // no contents; a null value prints as the text null.
                    String text = value instanceof byte[] ? ArraysKt.u((byte[]) value, ", ", "[", "]", null, 56)
                            : String.valueOf(entry.getValue());
                    StringBuilder builder = new StringBuilder("  ");
                    // The line starts with a two-space indent, and StringConcat.join adds the
                    // key's name, " = " and the text to it.
                    return StringConcat.join(((PreferenceKey) entry.getKey()).name, " = ", builder, text);
                }
                case 10: {
                    ScopeOwner owner = (ScopeOwner) p1;
                    Scope scope = ScopeConverters.toScope(owner);
                    // Each call makes a new holder around the scope derived from the owner.
                    return new ScopeHolder(scope);
                }
                case 11: {
                    Context context = (Context) p1;
                    // Steps one level down a ContextWrapper chain; a Context that is not a wrapper
                    // ends the walk with null.
                    return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                }
                case 12: {
                    NavNode node = (NavNode) p1;
                    NavGroup parent = node.parent;
                    // Returns the parent only while this node is its group's start destination, so
                    // repeating the step climbs only through groups that start with the node
                    // below.
                    return parent != null && parent.impl.startDestId == node.info.id ? parent : null;
                }
                case 13: {
                    // Same test as case 12.
                    NavNode node = (NavNode) p1;
                    NavGroup parent = node.parent;
                    return parent != null && parent.impl.startDestId == node.info.id ? parent : null;
                }
                case 14: {
                    NavNode node = (NavNode) p1;
                    return node.info.id;
                }
                case 15: {
                    Context context = (Context) p1;
                    ContextWrapper wrapper;
                    // Gives the same result as case 11, written with an explicit local.
                    if (context instanceof ContextWrapper) {
                        wrapper = (ContextWrapper) context;
                    } else {
                        wrapper = null;
                    }
                    return wrapper != null ? wrapper.getBaseContext() : null;
                }
                case 16: {
                    Context context = (Context) p1;
                    return context instanceof Activity ? (Activity) context : null;
                }
                case 17: {
                    NavNode node = (NavNode) p1;
                    return node.parent;
                }
                case 18: {
                    NavNode node = (NavNode) p1;
                    NavNode start;
                    // Only a group has a start destination to look up; any other node gives null,
                    // which ends a descent.
                    if (node instanceof NavGroup) {
                        NavGroup group = (NavGroup) node;
                        start = group.findNode(group.impl.startDestId);
                    } else {
                        start = null;
                    }
                    return start;
                }
                case 19: {
                    View view = (View) p1;
                    ViewParent parent = view.getParent();
                    // At the top of the view hierarchy the parent is not a View, so the walk stops
                    // with null.
                    return parent instanceof View ? (View) parent : null;
                }
                case 20: {
                    View view = (View) p1;
                    Object tag = view.getTag(com.obbetor.wifianalyzer.R.id.nav_controller_view_tag);
                    // The tag may hold the handle directly or inside a WeakReference; a cleared
                    // reference, a missing tag or any other type gives null.
                    return tag instanceof WeakReference ? (NavHandle) ((WeakReference) tag).get()
                            : tag instanceof NavHandle ? (NavHandle) tag : null;
                }
                case 21: {
                    Payload connection = (Payload) p1;
                    DbStatement statement = connection.prepare("DELETE FROM nearby_hotspots");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    Payload connection = (Payload) p1;
                    DbStatement statement = connection.prepare("SELECT * FROM nearby_hotspots");
                    ArrayList list;
                    try {
                        int latIndex = StatementUtils.getColumnIndexOrThrow(statement, "lat");
                        int lngIndex = StatementUtils.getColumnIndexOrThrow(statement, "lng");
                        int qualityIndex = StatementUtils.getColumnIndexOrThrow(statement, "quality");
                        int createdIndex = StatementUtils.getColumnIndexOrThrow(statement, "created");
                        int distanceIndex = StatementUtils.getColumnIndexOrThrow(statement, "distance");
                        int extraIndex = StatementUtils.getColumnIndexOrThrow(statement, "");
                        int lastConnectedIndex = StatementUtils.getColumnIndexOrThrow(statement, "last_connected");
                        int passwordIndex = StatementUtils.getColumnIndexOrThrow(statement, "password");
                        int isPublicIndex = StatementUtils.getColumnIndexOrThrow(statement, "is_public");
                        int securityTypeIndex = StatementUtils.getColumnIndexOrThrow(statement, "security_type");
                        int ssidIndex = StatementUtils.getColumnIndexOrThrow(statement, "ssid");
                        int updatedIndex = StatementUtils.getColumnIndexOrThrow(statement, "updated");
                        int timeIndex = StatementUtils.getColumnIndexOrThrow(statement, "time");
                        int statusiconIndex = StatementUtils.getColumnIndexOrThrow(statement, "statusicon");
                        int statustextIndex = StatementUtils.getColumnIndexOrThrow(statement, "statustext");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            double lat = statement.getDouble(latIndex);
                            double lng = statement.getDouble(lngIndex);
                            int quality = (int) statement.getLong(qualityIndex);
                            String created = statement.getText(createdIndex);
                            String distance = statement.getText(distanceIndex);
                            int extra = (int) statement.getLong(extraIndex);
                            // lastConnected and updated may be null in the table, so they are
                            // checked with isNull, while the other text columns are read directly.
                            String lastConnected = statement.isNull(lastConnectedIndex) ? null : statement.getText(lastConnectedIndex);
                            String password = statement.getText(passwordIndex);
                            int isPublic = (int) statement.getLong(isPublicIndex);
                            int securityType = (int) statement.getLong(securityTypeIndex);
                            String ssid = statement.getText(ssidIndex);
                            String updated = statement.isNull(updatedIndex) ? null : statement.getText(updatedIndex);
                            NearbyHotspotDB db = new NearbyHotspotDB(lat, lng, quality, created, distance, extra,
                                    lastConnected, password, isPublic, securityType, ssid, updated);
                            // time, statusicon and statustext are not constructor parameters, so
                            // they are set on the built object before it is added.
                            db.setTime((int) statement.getLong(timeIndex));
                            db.setStatusicon(statement.getText(statusiconIndex));
                            db.setStatustext(statement.getText(statustextIndex));
                            list.add(db);
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 23:
                    return Unit.INSTANCE;
                case 24: {
                    Payload connection = (Payload) p1;
                    DbStatement statement = connection.prepare("SELECT * FROM servers_wifi_analyzer");
                    ArrayList list;
                    try {
                        int serverNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "serverName");
                        int serverIpIndex = StatementUtils.getColumnIndexOrThrow(statement, "serverIp");
                        int averagePingIndex = StatementUtils.getColumnIndexOrThrow(statement, "averagePing");
                        int minimumPingIndex = StatementUtils.getColumnIndexOrThrow(statement, "minimumPing");
                        int maximumPingIndex = StatementUtils.getColumnIndexOrThrow(statement, "maximumPing");
                        int packetLostIndex = StatementUtils.getColumnIndexOrThrow(statement, "packetLost");
                        int extraIndex = StatementUtils.getColumnIndexOrThrow(statement, "");
                        int isExpendIndex = StatementUtils.getColumnIndexOrThrow(statement, "isExpend");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String serverName = statement.getText(serverNameIndex);
                            String serverIp = statement.getText(serverIpIndex);
                            int averagePing = (int) statement.getLong(averagePingIndex);
                            int minimumPing = (int) statement.getLong(minimumPingIndex);
                            int maximumPing = (int) statement.getLong(maximumPingIndex);
                            String packetLost = statement.getText(packetLostIndex);
                            double extra = statement.getDouble(extraIndex);
                            // As with isFromLocal, any nonzero stored value means true.
                            boolean isExpend = (int) statement.getLong(isExpendIndex) != 0;
                            list.add(new PingServerEntity(serverName, serverIp, averagePing, minimumPing, maximumPing,
                                    packetLost, extra, isExpend));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 25: {
                    Payload connection = (Payload) p1;
                    DbStatement statement = connection.prepare("DELETE FROM servers_wifi_analyzer");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 26:
                    // Maps a regex match to the text it matched.
                    return ((MatchResult) p1).getValue();
                case 27:
                    return Boolean.TRUE;
                case 28:
                    return CollectionsKt.emptyList();
                default: {
                    var channel = (ChannelConfig) p1;
                    // Builds 32 buffers; each gets an empty data list, four new PacketFrame
                    // objects as frames, four new ByteSink objects as ready, and -1 for both
                    // offset and remaining.
                    var array = new PacketBuffer[32];
                    for (int i = 0; i < 32; i++) {
                        List list = CollectionsKt.emptyList();
                        var frames = new ArrayList<PacketFrame>(4);
                        for (int j = 0; j < 4; j++) frames.add(new PacketFrame());
                        var labels = new ArrayList<String>(4);
                        for (int j = 0; j < 4; j++) labels.add("");
                        var sinks = new ArrayList<ByteSink>(4);
                        for (int j = 0; j < 4; j++) sinks.add(new ByteSink());
                        var slots = new ArrayList<Slot>(4);
                        for (int j = 0; j < 4; j++) slots.add(new Slot());
                        var it = new PacketBuffer();
                        it.data = list;
                        it.frames = frames;
                        it.offset = -1;
                        it.ready = sinks;
                        it.remaining = -1;
                        array[i] = it;
                    }
                    // The channel and all 32 prepared buffers are returned together in one result.
                    return new ReadResult(channel, array);
                }
            }
        } catch (Throwable thrown) {
            // The original Throwable is rethrown as is, so callers see the same checked or
            // unchecked exception; the outer throw is never reached because sneakyThrow always
            // throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original object is
        // thrown.
        throw (T) thrown;
    }
}
