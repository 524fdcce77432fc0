/*
 * Encodes a batch of log records as nested protobuf messages, built bottom-up. Each inner
 * ProtobufWriter is turned into bytes and written as a length-delimited field of its parent. The
 * request holds one resource-logs message, which carries the resource attributes in field 1 and a
 * scope-logs message in field 2. The scope-logs message carries the scope name in field 1 and one
 * field-2 entry per record. Attribute entries are sorted with the comparators before they are
 * written.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

public final class ProtoLogEncoder {
    public static final ProtoLogEncoder INSTANCE = new ProtoLogEncoder();

    private ProtoLogEncoder() {
    }

    // Builds the protobuf-encoded payload for a batch of log records
    public static byte[] encodeLogBatch(Map<String, String> resourceAttrs, List<LogRecordData> logEntries) {
        // The getClass() calls make a null map or list fail at once with NullPointerException.
        resourceAttrs.getClass();
        logEntries.getClass();
        ProtobufWriter resourceLogs = new ProtobufWriter();

        Map<String, String> merged = MapsKt.createMapBuilder();
        merged.putAll(resourceAttrs);
        // This is put after the caller's attributes, so a caller-supplied service.name is replaced
        // by the fixed value.
        merged.put("service.name", "OneSignalDeviceSDK");
        Map<String, String> resource = MapsKt.build(merged);
        ProtobufWriter attrsKv = new ProtobufWriter();

        for (Object pair : CollectionsKt.sortedWith(resource.entrySet(), new StringEntryKeyComparator())) {
            Map.Entry entry = (Map.Entry) pair;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            ProtobufWriter keyValue = new ProtobufWriter();
            byte[] keyBytes = key.getBytes(Charsets.UTF_8);
            keyValue.writeBytes(1, keyBytes);
            ProtobufWriter stringValue = new ProtobufWriter();
            // An empty value writes no field, leaving an empty nested message, which is still
            // written as field 2 of the pair.
            if (value.length() > 0) {
                byte[] valueBytes = value.getBytes(Charsets.UTF_8);
                stringValue.writeBytes(1, valueBytes);
            }
            keyValue.writeBytes(2, stringValue.toByteArray());
            attrsKv.writeBytes(1, keyValue.toByteArray());
        }
        resourceLogs.writeBytes(1, attrsKv.toByteArray());

        ProtobufWriter scopeLogs = new ProtobufWriter();
        ProtobufWriter scope = new ProtobufWriter();
        // The scope name is the fixed string "loggerBuilder", written in field 1 of the scope
        // message.
        byte[] input = "loggerBuilder".getBytes(Charsets.UTF_8);
        scope.writeBytes(1, input);
        scopeLogs.writeBytes(1, scope.toByteArray());
        for (LogRecordData logEntry : logEntries) {
            ProtobufWriter encoder = new ProtobufWriter();
            // The same timestamp is written as fixed64 here in field 1 and again in field 11 after
            // the attributes.
            encoder.writeFixed64(1, logEntry.timestamp);

            LogLevel2 level = logEntry.severity;
            long severityNumber = level.getSeverityNumber();
            // writeVarint takes no field number, so the raw 16 is written just ahead of the
            // severity number. The two varints must stay together and in this order.
            encoder.writeVarint(16L);
            encoder.writeVarint(severityNumber);

            String sevText = level.getSeverityText();
            byte[] sevBytes = sevText.getBytes(Charsets.UTF_8);
            encoder.writeBytes(3, sevBytes);
            String bodyStr = logEntry.body;
            ProtobufWriter bodyValue = new ProtobufWriter();
            // An empty body still produces field 5, holding an empty nested message.
            if (bodyStr.length() > 0) {
                byte[] bytes = bodyStr.getBytes(Charsets.UTF_8);
                bodyValue.writeBytes(1, bytes);
            }
            encoder.writeBytes(5, bodyValue.toByteArray());
            // One counter covers both attribute loops. Booleans are written first, and once 128
            // attributes have been written every remaining one is dropped, strings included.
            // Example: 130 booleans and 5 strings give 128 booleans and no strings.
            int attrCount = 0;

            for (Object item : CollectionsKt.sortedWith(logEntry.booleanAttributes.entrySet(), new EntryKeyComparator())) {
                Map.Entry entry = (Map.Entry) item;
                String key = (String) entry.getKey();
                boolean value = (Boolean) entry.getValue();
                if (attrCount >= 128) {
                    break;
                }
                ProtobufWriter attrKv = new ProtobufWriter();
                byte[] bytes1 = key.getBytes(Charsets.UTF_8);
                attrKv.writeBytes(1, bytes1);

                ProtobufWriter boolValue = new ProtobufWriter();
                // The boolean becomes 1 or 0 and follows the same raw 16 prefix used for severity.
                long fixedBool = value ? 1L : 0L;
                boolValue.writeVarint(16L);
                boolValue.writeVarint(fixedBool);
                attrKv.writeBytes(2, boolValue.toByteArray());
                encoder.writeBytes(6, attrKv.toByteArray());
                ++attrCount;
            }

            for (Object item : CollectionsKt.sortedWith(logEntry.stringAttributes.entrySet(), new StringEntryKeyComparator())) {
                Map.Entry entry = (Map.Entry) item;
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();

                if (attrCount >= 128) {
                    break;
                }

                // Values over 32000 chars keep only their first 32000. The limit counts UTF-16
                // chars, not bytes, so the UTF-8 encoding can be longer.
                if (value.length() > 32000) {
                    value = value.substring(0, 32000);
                }

                ProtobufWriter attrKv = new ProtobufWriter();
                byte[] bytes2 = key.getBytes(Charsets.UTF_8);
                attrKv.writeBytes(1, bytes2);
                ProtobufWriter stringValue = new ProtobufWriter();
                if (value.length() > 0) {
                    byte[] bytes3 = value.getBytes(Charsets.UTF_8);
                    stringValue.writeBytes(1, bytes3);
                }
                attrKv.writeBytes(2, stringValue.toByteArray());
                encoder.writeBytes(6, attrKv.toByteArray());
                ++attrCount;
            }

            encoder.writeFixed64(11, logEntry.timestamp);
            scopeLogs.writeBytes(2, encoder.toByteArray());
        }
        resourceLogs.writeBytes(2, scopeLogs.toByteArray());
        byte[] resourceLogsBytes = resourceLogs.toByteArray();
        // The finished resource-logs bytes become field 1 of the outermost message, which is
        // returned.
        ProtobufWriter request = new ProtobufWriter();
        request.writeBytes(1, resourceLogsBytes);
        return request.toByteArray();
    }
}
