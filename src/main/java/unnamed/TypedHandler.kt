/*
 * Groups many unrelated handlers into one class: the constructor value kind picks the branch that
 * each interface method takes, and the companion object keeps one shared instance per kind beside
 * a few Android view, dialog, network and analytics helpers. The protobuf marshaling methods work
 * in two passes over one MarshalContext. sizeOfValue or sizeOfEntry runs first and records nested
 * sizes and copied bytes in the context, then writeValue or writeEntry reads them back in the same
 * order. Kind 26 turns a preference map into a protobuf message and back, while the other
 * serializer kind stores a SessionConfig as UTF-8 JSON. The companion's loadingDialog is
 * process-wide mutable state shared by every caller.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.UncheckedIOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.text.Charsets

/**
 * Every instance implements all of these interfaces, but a method does kind-specific work only
 * when one of its when-branches names the instance's kind. Any other kind takes that method's else
 * branch, so an instance used through an interface it was not meant for still gives the else
 * result, or fails on that branch's cast.
 */
class TypedHandler(@JvmField val kind: Int) : EntryMarshaler, ValueMarshaler, FileSerializer, ValueParser,
    ComponentBuilder, BodyConverter, ComponentFactory, kotlin.coroutines.f, DecoderFactory {

    /**
     * Name and tag are discarded, and the builder returns itself so that calls can be chained;
     * build always hands back the one shared NOOP_COMPONENT.
     */
    override fun setName(name: String): ComponentBuilder = this

    override fun setTag(tag: String): ComponentBuilder = this

    override fun build(): BuiltComponent = NOOP_COMPONENT

    /**
     * Kind 26 writes a preference map as a protobuf message. Every other kind treats the value as
     * a SessionConfig and writes its JSON text, so for those kinds the target's stream must be a
     * FileOutputStream or the cast fails.
     */
    override fun writeTo(value: Any?, target: OutputTarget): Unit {
        when (kind) {
            26 -> {
                // Each map key must be a PrefKey, and its name becomes the key in the protobuf
                // map. The Kotlin type of the value decides which single field of
                // PreferenceValueProto is set.
                val preferences = (value as MutablePrefs).asMap()
                val builder = PreferenceMapProto.newBuilder()
                val iterator = preferences.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key as PrefKey
                    val entryValue = entry.value
                    val name = key.name
                    val protoValue: PreferenceValueProto
                    // Types are tested in this order, so a Boolean, Float, Double, Int, Long,
                    // String, Set or ByteArray each gets its own value case, and an Int is never
                    // stored as a Long or Float.
                    if (entryValue is Boolean) {
                        val valueBuilder = PreferenceValueProto.newBuilder()
                        // Each branch calls copyOnWrite on the builder and then sets the field on
                        // the builder's instance; the same pairing is repeated for the string-set
                        // builder and for the map builder below.
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PreferenceValueProto).setBoolean(entryValue)
                        protoValue = valueBuilder.build() as PreferenceValueProto
                    } else if (entryValue is Float) {
                        val valueBuilder = PreferenceValueProto.newBuilder()
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PreferenceValueProto).setFloat(entryValue)
                        protoValue = valueBuilder.build() as PreferenceValueProto
                    } else if (entryValue is Double) {
                        val valueBuilder = PreferenceValueProto.newBuilder()
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PreferenceValueProto).setDouble(entryValue)
                        protoValue = valueBuilder.build() as PreferenceValueProto
                    } else if (entryValue is Int) {
                        val valueBuilder = PreferenceValueProto.newBuilder()
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PreferenceValueProto).setInteger(entryValue)
                        protoValue = valueBuilder.build() as PreferenceValueProto
                    } else if (entryValue is Long) {
                        val valueBuilder = PreferenceValueProto.newBuilder()
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PreferenceValueProto).setLong(entryValue)
                        protoValue = valueBuilder.build() as PreferenceValueProto
                    } else if (entryValue is String) {
                        val valueBuilder = PreferenceValueProto.newBuilder()
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PreferenceValueProto).setString(entryValue)
                        protoValue = valueBuilder.build() as PreferenceValueProto
                    } else if (entryValue is Set<*>) {
                        val valueBuilder = PreferenceValueProto.newBuilder()
                        val stringSetBuilder = StringSetProto.newBuilder()
                        stringSetBuilder.copyOnWrite()
                        (stringSetBuilder.instance as StringSetProto).addAllStrings(entryValue)
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PreferenceValueProto).setStringSet(stringSetBuilder.build() as StringSetProto)
                        protoValue = valueBuilder.build() as PreferenceValueProto
                    } else {
                        // Any other type is reported through Failures.illegalState, with its class
                        // name in the message. If that call returns, the method returns at once
                        // and nothing reaches the target. A null value fails on the !! before the
                        // message is built.
                        if (entryValue !is ByteArray) {
                            Failures.illegalState(
                                "PreferencesSerializer does not support type: " + entryValue!!.javaClass.name
                            )
                            return
                        }
                        val valueBuilder = PreferenceValueProto.newBuilder()
                        // copyFrom is given offset 0 and the full array length, so every byte of
                        // the array goes into the protobuf byte string.
                        val bytes = ProtoBytes.copyFrom(0, entryValue.size, entryValue)
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PreferenceValueProto).setBytes(bytes)
                        protoValue = valueBuilder.build() as PreferenceValueProto
                    }
                    // Each entry is put into the map as soon as its value is built. A later key
                    // with the same name replaces the earlier entry.
                    builder.copyOnWrite()
                    (builder.instance as PreferenceMapProto).mutablePreferencesMap().put(name, protoValue)
                }
                val message: ProtoMessage = builder.build() as PreferenceMapProto
                // The message size sets the CodedOutput buffer size: a 300-byte message gets a
                // 300-byte buffer, and a 10000-byte message gets 4096.
                val serializedSize = message.getSerializedSize(null)
                // the output buffer never grows beyond 4 KiB
                val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
                val output = CodedOutput(target, bufferSize)
                message.writeTo(output)
                // Bytes still held in the buffer after writeTo reach the target only through this
                // flush. It runs only when the position is above zero, so an empty message makes
                // no flush call.
                if (output.position > 0) {
                    output.flushBuffer()
                }
            }
            else -> {
                // Non-26 kinds encode the SessionConfig with the Default serializer configuration
                // and write the UTF-8 bytes in one call; the else branch of readFrom decodes the
                // same form.
                val config = value as SessionConfig
                val bytes = SerializerConfig.Default.encode(SessionConfig.serializer(), config)
                    .toByteArray(Charsets.UTF_8)
                (target.stream as FileOutputStream).write(bytes)
            }
        }
    }

    /**
     * Supplies the value used when nothing is stored yet. Kind 26 gets a new MutablePrefs built
     * with true on each call, and every other kind gets the same shared emptySession object.
     */
    override fun newInstance(): Any? = when (kind) {
        26 -> MutablePrefs(true)
        else -> emptySession
    }

    /**
     * Computes the encoded byte size of one attribute value from the ordinal of its key's type.
     * writeEntry branches on the same ordinals, so the size must match what is written: ordinals 0
     * to 3 are scalars, and 4 to 7 are arrays.
     */
    override fun sizeOfEntry(key: Any?, value: Any?, context: MarshalContext): Int {
        val type = (key as AttrKey).type
        when (type.ordinal) {
            0 -> {
                val text = value as String
                return ContextSizes.sizeString(AnyValueFields.STRING, text, context)
            }
            1 -> {
                // A bool always takes one byte after its tag and a double always takes eight, so
                // neither size depends on the value; the cast only checks the type.
                value as Boolean
                return AnyValueFields.BOOL.tagSize + 1
            }
            2 -> {
                val number = value as Long
                // An int64 is a varint, so its size depends on the value: 5 needs one byte and 300
                // needs two, plus the tag.
                return CodedSizes.sizeInt64(number) + AnyValueFields.INT.tagSize
            }
            3 -> {
                value as Double
                return AnyValueFields.DOUBLE.tagSize + 8
            }
            // All four array ordinals share one sizing call, with the type passed along so that
            // ContextSizes.sizeArrayAttribute can tell them apart.
            4, 5, 6, 7 -> return ContextSizes.sizeArrayAttribute(
                AnyValueFields.ARRAY, type, value as List<*>, Marshalers.ATTRIBUTE_ARRAY, context
            )
            else -> {
                // An ordinal past 7 is reported through Failures.illegalArgument; if that call
                // returns, the entry counts as zero bytes.
                Failures.illegalArgument("Unsupported attribute type.")
                return 0
            }
        }
    }

    /**
     * Returns the encoded size for kinds 1, 12, 18 and 21, and treats the value as a String for
     * any other kind. Kind 1 also records nested sizes and copied bytes in the context, so
     * writeValue must later be called with the same context, on the same values and in the same
     * order.
     */
    override fun sizeOfValue(value: Any?, context: MarshalContext): Int {
        val kind = this.kind
        var size = 0
        when (kind) {
            1 -> {
                val anyValue = value as AnyValue
                // Kind 1 sizes an AnyValue by the ordinal of its type. The branches line up one
                // for one with writeValue's kind 1 branches, so each recorded entry is read back
                // by the matching write.
                when (UnboxedEnums.ordinalOf(anyValue.getType())) {
                    0 -> {
                        val text = anyValue.getValue() as String
                        size = ContextSizes.sizeString(AnyValueFields.STRING, text, context)
                    }
                    1 -> {
                        anyValue.getValue() as Boolean
                        size = AnyValueFields.BOOL.tagSize + 1
                    }
                    2 -> {
                        val number = anyValue.getValue() as Long
                        size = CodedSizes.sizeInt64(number) + AnyValueFields.INT.tagSize
                    }
                    3 -> {
                        anyValue.getValue() as Double
                        size = AnyValueFields.DOUBLE.tagSize + 8
                    }
                    4 -> {
                        val field = AnyValueFields.ARRAY
                        val list = anyValue.getValue() as List<*>
                        // addSize reserves a slot before the nested elements are sized, so this
                        // slot comes ahead of any slots those elements add. It is filled with the
                        // content size once that is known, and writeValue reads it back through
                        // getSize for writeStartMessage.
                        val index = context.addSize()
                        val contentSize = ContextSizes.sizeRepeatedMessage(
                            ArrayValueFields.VALUES, list, ANY_VALUE_MARSHALER, context
                        )
                        // The total is the length prefix plus the tag plus the content. For
                        // example, 10 bytes of content give 1 + tag + 10, since any length below
                        // 128 fits in one varint byte.
                        size = CodedSizes.sizeUInt32(contentSize) + field.tagSize + contentSize
                        context.sizes[index] = contentSize
                    }
                    5 -> {
                        val field = AnyValueFields.KVLIST
                        val list = anyValue.getValue() as List<*>
                        val index = context.addSize()
                        val contentSize = ContextSizes.sizeRepeatedMessage(
                            KeyValueListFields.VALUES, list, Marshalers.KEY_VALUE, context
                        )
                        size = CodedSizes.sizeUInt32(contentSize) + field.tagSize + contentSize
                        context.sizes[index] = contentSize
                    }
                    6 -> {
                        // Reading into the array moves the buffer's position to its limit, so the
                        // ByteBuffer is used up by sizing and writeValue has to take the copy from
                        // the context.
                        val buffer = anyValue.getValue() as ByteBuffer
                        val remaining = buffer.remaining()
                        val bytes = ByteArray(remaining)
                        buffer.get(bytes)
                        context.addData(bytes)
                        // For example, 20 remaining bytes give one length byte plus 20 data bytes
                        // plus the tag size.
                        size = CodedSizes.sizeUInt32(remaining) + remaining + AnyValueFields.BYTES.tagSize
                    }
                    else -> Failures.illegalArgument("Unsupported value type.")
                }
                return size
            }
            // Kinds 12 and 18 size a bare Double or Long exactly as the matching AnyValue branches
            // do, always under the DOUBLE or INT field.
            12 -> {
                value as Double
                return AnyValueFields.DOUBLE.tagSize + 8
            }
            18 -> {
                val number = value as Long
                return CodedSizes.sizeInt64(number) + AnyValueFields.INT.tagSize
            }
            21 -> {
                // Kind 21 adds up a log record field by field. The severity, dropped-count, flags
                // and id fields add nothing here in the same cases where writeValue leaves them
                // out.
                val entry = value as LogEntry
                val timeSize = StatelessSizes.sizeFixed64(LogRecordFields.TIME, entry.timestamp())
                val timesSize =
                    StatelessSizes.sizeFixed64(LogRecordFields.OBSERVED_TIME, entry.observedTimestamp()) + timeSize
                val severityField = LogRecordFields.SEVERITY_NUMBER
                // A severity that maps to number 0 is left out in both passes. A positive number
                // costs its varint length plus the tag; for example, 9 takes one byte.
                val severityNumber = SeverityNumbers.of(entry.severity()).value
                val severitySize: Int
                if (severityNumber == 0) {
                    severitySize = 0
                } else {
                    val tagSize = severityField.tagSize
                    // negative enum numbers take a ten-byte varint
                    val numberSize: Int = if (severityNumber >= 0) {
                        CodedSizes.sizeUInt32(severityNumber)
                    } else {
                        10
                    }
                    severitySize = tagSize + numberSize
                }
                val withSeverity = severitySize + timesSize
                var withBody =
                    ContextSizes.sizeString(LogRecordFields.SEVERITY_TEXT, entry.severityText(), context) + withSeverity
                // The body is sized only when it is present, matching writeValue, which writes it
                // only in that case.
                if (entry.body() != null) {
                    withBody += ContextSizes.sizeMessage(LogRecordFields.BODY, entry.body(), context)
                }
                val withAttributes: Int
                // Extended entries take their attributes from ExtendedAttributes.listOf and size
                // them as a repeated field. Other entries walk their attribute map with an
                // accumulator kept in the context.
                if (entry is ExtendedLogEntry) {
                    val attributesSize = ExtendedAttributeMarshaling.sizeRepeated(
                        LogRecordFields.ATTRIBUTES, ExtendedAttributes.listOf(entry), context
                    ) + withBody
                    // The dropped count is total minus stored attributes. For example, 12 recorded
                    // with 10 kept gives 2, sized as a uint32 varint plus the tag; a count of zero
                    // adds nothing.
                    val dropped = entry.totalAttributeCount() - ExtendedAttributes.listOf(entry).size
                    val droppedField = LogRecordFields.DROPPED_ATTRIBUTES_COUNT
                    val droppedSize: Int
                    if (dropped == 0) {
                        droppedSize = 0
                    } else {
                        val tagSize = droppedField.tagSize
                        droppedSize = CodedSizes.sizeUInt32(dropped) + tagSize
                    }
                    withAttributes = droppedSize + attributesSize
                } else {
                    val attributesField = LogRecordFields.ATTRIBUTES
                    val attributes = entry.getAttributes()
                    val marshaler = Marshalers.ATTRIBUTE_ENTRY
                    val attributesSize: Int
                    if (attributes.isEmpty()) {
                        attributesSize = 0
                    } else {
                        // The accumulator is kept in the context under SIZE_ACCUMULATOR_KEY and
                        // may be reused between records, so all four of its fields are set before
                        // forEach. Leaving size as it was would carry over an earlier total.
                        val accumulator = context.getInstance(
                            ContextSizes.SIZE_ACCUMULATOR_KEY, InstanceFactory(10)
                        ) as AttributeSizeAccumulator
                        accumulator.size = 0
                        accumulator.fieldTagSize = attributesField.tagSize
                        accumulator.marshaler = marshaler
                        accumulator.context = context
                        attributes.forEach(accumulator)
                        attributesSize = accumulator.size
                    }
                    val withEntries = withBody + attributesSize
                    val dropped = entry.totalAttributeCount() - entry.getAttributes().size()
                    val droppedField = LogRecordFields.DROPPED_ATTRIBUTES_COUNT
                    val droppedSize: Int
                    if (dropped == 0) {
                        droppedSize = 0
                    } else {
                        val tagSize = droppedField.tagSize
                        droppedSize = CodedSizes.sizeUInt32(dropped) + tagSize
                    }
                    withAttributes = withEntries + droppedSize
                }
                val spanContext = entry.spanContext()
                val flagsField = LogRecordFields.FLAGS
                // A non-zero flags value takes a fixed 4-byte field plus its tag. This is the only
                // place where size, which starts at zero, is changed for kind 21.
                if (spanContext.flags.value.toInt() != 0) {
                    val tagSize = flagsField.tagSize
                    size = tagSize + 4
                }
                // withIds starts from the flags size and the attribute total, then grows by each
                // id field that is present.
                var withIds = size + withAttributes
                val spanId = spanContext.spanId
                // Each id is counted at its fixed size only when it differs from the all-zero
                // string, which is the same test writeValue applies before writing it.
                if (spanContext.traceId != "00000000000000000000000000000000") {
                    withIds += LogRecordFields.TRACE_ID.tagSize + StatelessSizes.TRACE_ID_SIZE
                }
                val withSpanId = if (spanId != "0000000000000000") {
                    withIds + (LogRecordFields.SPAN_ID.tagSize + StatelessSizes.SPAN_ID_SIZE)
                } else {
                    withIds
                }
                // The event name is sized last and added to the running total, which completes the
                // sum returned for the record.
                return ContextSizes.sizeString(LogRecordFields.EVENT_NAME, entry.eventName(), context) + withSpanId
            }
            else -> {
                // Any kind not handled above, STRING_MARSHALER's kind 2 among them, is sized as a
                // string field.
                val text = value as String
                return ContextSizes.sizeString(AnyValueFields.STRING, text, context)
            }
        }
    }

    /**
     * Writes the fields that sizeOfValue measured, so it must follow a sizeOfValue call on the
     * same value and context. Nested messages take their length prefixes from context.getSize()
     * instead of being measured again.
     */
    override fun writeValue(serializer: ProtoSerializer, value: Any?, context: MarshalContext) {
        when (kind) {
            1 -> {
                val anyValue = value as AnyValue
                // The branches match sizeOfValue's kind 1 branches ordinal for ordinal; adding a
                // type to one side needs the same branch on the other.
                when (UnboxedEnums.ordinalOf(anyValue.getType())) {
                    0 -> {
                        val text = anyValue.getValue() as String
                        serializer.writeString(AnyValueFields.STRING, text, context)
                    }
                    1 -> {
                        val flag = anyValue.getValue() as Boolean
                        serializer.writeBool(AnyValueFields.BOOL, flag)
                    }
                    2 -> {
                        val number = anyValue.getValue() as Long
                        serializer.writeInt64(AnyValueFields.INT, number)
                    }
                    3 -> {
                        val number = anyValue.getValue() as Double
                        serializer.writeDouble(AnyValueFields.DOUBLE, number)
                    }
                    4 -> {
                        val field = AnyValueFields.ARRAY
                        val list = anyValue.getValue() as List<*>
                        // getSize returns the next size recorded during sizing. If sizing and
                        // writing visit values in different orders, the length prefix will not
                        // match the content that follows.
                        serializer.writeStartMessage(field, context.getSize())
                        serializer.writeRepeatedMessage(ArrayValueFields.VALUES, list, ANY_VALUE_MARSHALER, context)
                        serializer.writeEndMessage()
                    }
                    5 -> {
                        val field = AnyValueFields.KVLIST
                        val list = anyValue.getValue() as List<*>
                        serializer.writeStartMessage(field, context.getSize())
                        serializer.writeRepeatedMessage(KeyValueListFields.VALUES, list, Marshalers.KEY_VALUE, context)
                        serializer.writeEndMessage()
                    }
                    6 -> {
                        anyValue.getValue() as ByteBuffer
                        // the bytes were copied into the context while sizing
                        val bytes = context.getData(ByteArray::class.java) as ByteArray
                        // These are the copied bytes, not the ByteBuffer, because sizing already
                        // moved the buffer to its end.
                        serializer.writeBytes(AnyValueFields.BYTES, bytes)
                    }
                    else -> Failures.illegalArgument("Unsupported value type.")
                }
                return
            }
            12 -> {
                val number = value as Double
                serializer.writeDouble(AnyValueFields.DOUBLE, number)
                return
            }
            18 -> {
                val number = value as Long
                serializer.writeInt64(AnyValueFields.INT, number)
                return
            }
            21 -> {
                val entry = value as LogEntry
                val timeField = LogRecordFields.TIME
                val timestamp = entry.timestamp()
                // A zero timestamp is omitted, and so are a zero severity number and a zero
                // dropped count below, the same cases in which sizeOfValue adds nothing.
                if (timestamp != 0L) {
                    serializer.writeFixed64(timeField, timestamp)
                }
                val observedTimeField = LogRecordFields.OBSERVED_TIME
                val observedTimestamp = entry.observedTimestamp()
                if (observedTimestamp != 0L) {
                    serializer.writeFixed64(observedTimeField, observedTimestamp)
                }
                val severityField = LogRecordFields.SEVERITY_NUMBER
                val severity = SeverityNumbers.of(entry.severity())
                if (severity.value != 0) {
                    serializer.writeEnum(severityField, severity)
                }
                serializer.writeString(LogRecordFields.SEVERITY_TEXT, entry.severityText(), context)
                if (entry.body() != null) {
                    serializer.writeMessage(LogRecordFields.BODY, entry.body(), context)
                }
                val totalCount: Int
                val storedCount: Int
                if (entry is ExtendedLogEntry) {
                    ExtendedAttributeMarshaling.writeRepeated(
                        serializer, LogRecordFields.ATTRIBUTES, ExtendedAttributes.listOf(entry), context
                    )
                    totalCount = entry.totalAttributeCount()
                    storedCount = ExtendedAttributes.listOf(entry).size
                } else {
                    val attributesField = LogRecordFields.ATTRIBUTES
                    val attributes = entry.getAttributes()
                    val marshaler = Marshalers.ATTRIBUTE_ENTRY
                    // The repeated attributes field is opened and closed even when the map is
                    // empty; only the walk over the entries is skipped.
                    serializer.writeStartRepeated(attributesField)
                    if (!attributes.isEmpty()) {
                        // Like the sizing accumulator, the writer comes from the context under its
                        // own key and has all four fields set before each walk.
                        val writer = context.getInstance(
                            ProtoSerializer.ATTRIBUTE_WRITER_KEY, InstanceFactory(8)
                        ) as AttributeWriter
                        writer.field = attributesField
                        writer.serializer = serializer
                        writer.marshaler = marshaler
                        writer.context = context
                        // An UncheckedIOException thrown during the walk is unwrapped, so the
                        // caller receives its IOException cause, matching the declared IOException
                        // on the write path.
                        try {
                            attributes.forEach(writer)
                        } catch (e: UncheckedIOException) {
                            throw e.cause
                        }
                    }
                    serializer.writeEndRepeated()
                    totalCount = entry.totalAttributeCount()
                    storedCount = entry.getAttributes().size()
                }
                // For example, 15 total attributes with 12 stored writes 3 as a uint32; equal
                // counts write nothing.
                val dropped = totalCount - storedCount
                val droppedField = LogRecordFields.DROPPED_ATTRIBUTES_COUNT
                if (dropped != 0) {
                    serializer.writeUInt32(droppedField, dropped)
                }
                val spanContext = entry.spanContext()
                val flagsField = LogRecordFields.FLAGS
                val flags = spanContext.flags.value
                if (flags.toInt() != 0) {
                    // The one-byte flags value is written as a fixed 32-bit field, which is why
                    // sizeOfValue counts 4 bytes plus the tag.
                    serializer.writeByteAsFixed32(flagsField, flags)
                }
                val spanId = spanContext.spanId
                val traceId = spanContext.traceId
                if (traceId != "00000000000000000000000000000000") {
                    serializer.writeTraceId(LogRecordFields.TRACE_ID, traceId, context)
                }
                if (spanId != "0000000000000000") {
                    serializer.writeSpanId(LogRecordFields.SPAN_ID, spanId, context)
                }
                serializer.writeString(LogRecordFields.EVENT_NAME, entry.eventName(), context)
                return
            }
            else -> {
                // Other kinds write the value as a string field, matching the else branch of
                // sizeOfValue.
                val text = value as String
                serializer.writeString(AnyValueFields.STRING, text, context)
                return
            }
        }
    }

    /**
     * Kind 7 reads a colour, kind 16 reads a float scaled by the given factor, and every other
     * kind reads a point through ReaderValues.pointOf with the same scale.
     */
    override fun parse(reader: ValueReader, scale: Float): Any? {
        when (kind) {
            7 -> {
                // token 1 marks a colour given as an array of components
                val isArray = reader.peek() == 1
                if (isArray) {
                    reader.beginArray()
                }
                // Three components are always read, and the fourth only when the next token is a
                // number. Both the three-value and the four-value forms work, with or without the
                // enclosing array.
                var red = reader.nextDouble()
                var green = reader.nextDouble()
                var blue = reader.nextDouble()
                // token 7 is a number, here the optional alpha component
                var alpha: Double = if (reader.peek() == 7) {
                    reader.nextDouble()
                } else {
                    1.0
                }
                if (isArray) {
                    reader.endArray()
                }
                // When all three colour components are at most 1.0 they are taken as fractions and
                // scaled to 0..255, so (0.5, 1.0, 0.2) becomes (127, 255, 51) after truncation.
                // Alpha is scaled only in this case, and only when it is also at most 1.0, so the
                // default alpha of 1.0 becomes 255.
                if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
                    red *= 255.0
                    green *= 255.0
                    blue *= 255.0
                    if (alpha <= 1.0) {
                        alpha *= 255.0
                    }
                }
                // toInt truncates toward zero before Color.argb packs the four components into one
                // int.
                return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
            }
            16 -> return ReaderValues.floatOf(reader) * scale
            else -> return ReaderValues.pointOf(reader, scale)
        }
    }

    /**
     * Kind 4 reads the whole body into memory and returns a new body with the same content type
     * and length. It closes the original in finally, so the original is released even when reading
     * fails. Kind 5 returns the body unchanged for the caller to close, and any other kind closes
     * it and returns null.
     */
    override fun convert(value: Any?): Any? {
        when (kind) {
            4 -> {
                val body = value as HttpResponseBody
                try {
                    val buffer = IoBuffer()
                    body.source().readAll(buffer)
                    return HttpResponseBody.create(body.contentType(), body.contentLength(), buffer)
                } finally {
                    body.close()
                }
            }
            5 -> return value as HttpResponseBody
            else -> {
                (value as HttpResponseBody).close()
                return null
            }
        }
    }

    /**
     * For kind 26, parses the protobuf map and rebuilds a preference map from it, turning a
     * protobuf parse failure into CorruptDataException with the cause kept.
     */
    override fun readFrom(stream: FileInputStream): Any? {
        when (kind) {
            26 -> {
                val proto: PreferenceMapProto
                try {
                    proto = PreferenceMapProto.parseFrom(stream)
                } catch (e: InvalidProtoException) {
                    throw CorruptDataException("Unable to parse preferences proto.", e)
                }
                // A MutablePrefs built with false is filled through setUnchecked. Its entries are
                // then copied into a new MutablePrefs built with true, and that second map is what
                // the caller receives.
                val preferences = MutablePrefs(false)
                val pairs = Arrays.copyOf(arrayOf<PrefPair>(), 0)
                preferences.checkNotFrozen()
                if (pairs.size > 0) {
                    throw NullPointerException()
                }
                val preferencesMap = proto.getPreferencesMap()
                for (entry in preferencesMap.entries) {
                    val key = entry.key as String
                    val entryValue = entry.value as PreferenceValueProto
                    val valueCase = entryValue.getValueCase()
                    // A value case of 0 maps to -1 and is rejected. Any other case goes through
                    // ValueCaseMappings.branchOf, by ordinal, to pick the getter, and branch 9 is
                    // rejected as well.
                    when (if (valueCase == 0) -1 else ValueCaseMappings.branchOf[UnboxedEnums.ordinalOf(valueCase)]) {
                        -1 -> throw CorruptDataException("Value case is null.", null)
                        1 -> preferences.setUnchecked(PrefKey(key), entryValue.getBoolean())
                        2 -> preferences.setUnchecked(PrefKey(key), entryValue.getFloat())
                        3 -> preferences.setUnchecked(PrefKey(key), entryValue.getDouble())
                        4 -> preferences.setUnchecked(PrefKey(key), entryValue.getInteger())
                        5 -> preferences.setUnchecked(PrefKey(key), entryValue.getLong())
                        6 -> preferences.setUnchecked(PrefKey(key), entryValue.getString())
                        7 -> {
                            val prefKey = PrefKey(key)
                            val strings = entryValue.getStringSet().getStringsList()
                            // The stored string list becomes a Set, so repeated strings in the
                            // list collapse to one element.
                            preferences.setUnchecked(prefKey, strings.toSet())
                        }
                        8 -> {
                            val prefKey = PrefKey(key)
                            val bytes = entryValue.getBytes()
                            val size = bytes.size()
                            val copy: ByteArray
                            // An empty byte string yields the shared EMPTY_BYTE_ARRAY. Otherwise
                            // all size bytes are copied into a new array, so the stored preference
                            // does not share storage with the protobuf message.
                            if (size == 0) {
                                copy = ProtoInternal.EMPTY_BYTE_ARRAY
                            } else {
                                copy = ByteArray(size)
                                bytes.copyTo(size, copy)
                            }
                            preferences.setUnchecked(prefKey, copy)
                        }
                        9 -> throw CorruptDataException("Value not set.", null)
                        else -> {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                    }
                }
                return MutablePrefs(preferences.asMap().toMutableMap(), true)
            }
            else -> try {
                // Other kinds read the whole stream as UTF-8 JSON into a SessionConfig. Any
                // exception, whether from reading or from decoding, becomes CorruptDataException
                // with the cause kept.
                val json = SerializerConfig.Default
                val bytes = stream.readBytes()
                val text = String(bytes, Charsets.UTF_8)
                return json.decode(SessionConfig.serializer(), text) as SessionConfig
            } catch (e: Exception) {
                throw CorruptDataException("Cannot parse session configs", e)
            }
        }
    }

    /**
     * Kind 14 asks the container for the Executor registered under BackgroundQualifier, and every
     * other kind asks for the one under BlockingQualifier. The result is wrapped with
     * DispatcherAdapters.fromExecutor, and the cast fails if the container returns something that
     * is not an Executor.
     */
    override fun create(container: DependencyContainer): Any? {
        when (kind) {
            14 -> {
                val executor = container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java))
                return DispatcherAdapters.fromExecutor(executor as Executor)
            }
            else -> {
                val executor = container.get(QualifiedKey(BlockingQualifier::class.java, Executor::class.java))
                return DispatcherAdapters.fromExecutor(executor as Executor)
            }
        }
    }

    /**
     * Writes one attribute value using the same ordinal split as sizeOfEntry, so the two must
     * change together; a branch added to one needs the same branch in the other.
     */
    @Throws(IOException::class)
    override fun writeEntry(serializer: ProtoSerializer, key: Any?, value: Any?, context: MarshalContext) {
        val type = (key as AttrKey).type
        when (type.ordinal) {
            0 -> {
                val text = value as String
                serializer.writeString(AnyValueFields.STRING, text, context)
                return
            }
            1 -> {
                val flag = value as Boolean
                serializer.writeBool(AnyValueFields.BOOL, flag)
                return
            }
            2 -> {
                val number = value as Long
                serializer.writeInt64(AnyValueFields.INT, number)
                return
            }
            3 -> {
                val number = value as Double
                serializer.writeDouble(AnyValueFields.DOUBLE, number)
                return
            }
            4, 5, 6, 7 -> {
                serializer.writeArrayAttribute(
                    AnyValueFields.ARRAY, type, value as List<*>, Marshalers.ATTRIBUTE_ARRAY, context
                )
                return
            }
            else -> {
                Failures.illegalArgument("Unsupported attribute type.")
                return
            }
        }
    }

    /**
     * Chooses a decoder from the track's sample MIME type, with two of the five types sharing
     * KindedMetadataDecoder through the arguments 0 and 1. A null or unknown type is reported
     * through illegalArgument, and null is returned if that call returns.
     */
    override fun createDecoder(format: TrackFormat): TrackMetadataDecoder? {
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/vnd.dvb.ait" -> return KindedMetadataDecoder(0)
                "application/x-icy" -> return IcyMetadataDecoder()
                "application/id3" -> return Id3MetadataDecoder(null)
                "application/x-emsg" -> return KindedMetadataDecoder(1)
                "application/x-scte35" -> return Scte35MetadataDecoder()
                else -> {}
            }
        }
        Failures.illegalArgument("Attempted to create decoder for unsupported MIME type: " + mimeType)
        return null
    }

    /**
     * Accepts exactly the five MIME types that createDecoder handles, so the two lists must stay
     * the same.
     */
    override fun supportsFormat(format: TrackFormat): Boolean {
        val mimeType = format.sampleMimeType
        return "application/id3" == mimeType || "application/x-emsg" == mimeType ||
                "application/x-scte35" == mimeType || "application/x-icy" == mimeType ||
                "application/vnd.dvb.ait" == mimeType
    }

    /**
     * Only kinds 10 and 24 have fixed text. Kind 10 embeds NOOP_TEXT_MAP_PROPAGATOR, whose own
     * toString gives the kind 24 text, so the result reads
     * DefaultContextPropagators{textMapPropagator=NoopTextMapPropagator}.
     */
    override fun toString(): String = when (kind) {
        10 -> "DefaultContextPropagators{textMapPropagator=$NOOP_TEXT_MAP_PROPAGATOR}"
        24 -> "NoopTextMapPropagator"
        else -> super.toString()
    }

    /**
     * Holds one shared instance per kind, and the marshaler constants are also referenced from
     * inside the methods above. METADATA_DECODER_FACTORY and NOOP_COMPONENT_BUILDER both use kind
     * 17, and kinds with no branch of their own reach only else branches.
     */
    companion object {

        /**
         * Fallback background colour for processStrategies; it is parsed with Color.parseColor on
         * each use.
         */
        val COLOR_GREY = "#F3F3F3"

        /**
         * Single loading dialog shared across the app. showLoadingDialog replaces it when a
         * different activity asks, and until then it keeps its owner activity reachable.
         */
        @JvmField
        var loadingDialog: Dialog? = null

        @JvmField
        var lastShownTime = 0L

        @JvmField
        val ANY_VALUE_MARSHALER = TypedHandler(1)

        @JvmField
        val STRING_MARSHALER = TypedHandler(2)

        @JvmField
        val ATTRIBUTE_MARSHALER = TypedHandler(3)

        @JvmField
        val BUFFERING_CONVERTER = TypedHandler(4)

        @JvmField
        val STREAMING_CONVERTER = TypedHandler(5)

        @JvmField
        val VOID_CONVERTER = TypedHandler(6)

        @JvmField
        val COLOR_PARSER = TypedHandler(7)

        @JvmField
        val POINT_PARSER = TypedHandler(9)

        @JvmField
        val DEFAULT_CONTEXT_PROPAGATORS = TypedHandler(10)

        @JvmField
        val NOOP_COMPONENT = NoopComponent()

        @JvmField
        val DOUBLE_MARSHALER = TypedHandler(12)

        @JvmField
        val BACKGROUND_DISPATCHER_FACTORY = TypedHandler(14)

        @JvmField
        val BLOCKING_DISPATCHER_FACTORY = TypedHandler(15)

        @JvmField
        val FLOAT_PARSER = TypedHandler(16)

        @JvmField
        val METADATA_DECODER_FACTORY = TypedHandler(17)

        @JvmField
        val NOOP_COMPONENT_BUILDER = TypedHandler(17)

        @JvmField
        val LONG_MARSHALER = TypedHandler(18)

        @JvmField
        val SESSION_CONFIG_SERIALIZER = TypedHandler(19)

        @JvmField
        val DEFAULT_KIND_20 = TypedHandler(20)

        @JvmField
        val LOG_RECORD_MARSHALER = TypedHandler(21)

        @JvmField
        val DEFAULT_KIND_22 = TypedHandler(22)

        @JvmField
        val DEFAULT_KIND_23 = TypedHandler(23)

        @JvmField
        val NOOP_TEXT_MAP_PROPAGATOR = TypedHandler(24)

        @JvmField
        val DEFAULT_KIND_25 = TypedHandler(25)

        @JvmField
        val PREFERENCES_SERIALIZER = TypedHandler(26)

        @JvmField
        val DEFAULT_KIND_27 = TypedHandler(27)

        @JvmField
        val DEFAULT_KIND_28 = TypedHandler(28)

        /**
         * newInstance returns this same object for every kind except 26, so all of those callers
         * share one empty SessionConfig.
         */
        @JvmField
        val emptySession = SessionConfig(null, null, null, null, null)

        @JvmField
        val DEFAULT_KIND_29 = TypedHandler(29)

        /**
         * Reports a connection only when the active network has Wi-Fi, cellular or Ethernet
         * transport. No active network, no capabilities, or only some other transport all give
         * false.
         */
        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = manager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * Gives the view a rounded background and then sets its height from the layout type. A
         * null colour, or one that setColor throws on, falls back to COLOR_GREY. The view must
         * already have layout params, or the cast fails.
         */
        @JvmStatic
        fun processStrategies(
            view: View,
            layoutType: AdLayoutType?,
            backgroundColor: Int?,
            cornerRadius: Float
        ) {
            val drawable = GradientDrawable()
            drawable.cornerRadius = cornerRadius
            if (backgroundColor != null) {
                try {
                    drawable.setColor(backgroundColor)
                } catch (e: Exception) {
                    drawable.setColor(Color.parseColor(COLOR_GREY))
                }
            } else {
                drawable.setColor(Color.parseColor(COLOR_GREY))
            }
            view.background = drawable

            // The layout type's ordinal is mapped through AdLayoutTypeMappings.ordinalToBranch.
            // Branches mostly share dimensions in pairs, for example 3 and 4 both use _240sdp, and
            // a null type or an unmapped branch sets the height to 0.
            when (if (layoutType == null) -1 else AdLayoutTypeMappings.ordinalToBranch[layoutType.ordinal]) {
                1 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._125sdp)
                    view.layoutParams = layoutParams
                }
                2 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._125sdp)
                    view.layoutParams = layoutParams
                }
                3 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._240sdp)
                    view.layoutParams = layoutParams
                }
                4 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._240sdp)
                    view.layoutParams = layoutParams
                }
                5 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._70sdp)
                    view.layoutParams = layoutParams
                }
                6 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._70sdp)
                    view.layoutParams = layoutParams
                }
                7 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._180sdp)
                    view.layoutParams = layoutParams
                }
                8 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._180sdp)
                    view.layoutParams = layoutParams
                }
                9 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._240sdp)
                    view.layoutParams = layoutParams
                }
                10 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._240sdp)
                    view.layoutParams = layoutParams
                }
                11 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._105sdp)
                    view.layoutParams = layoutParams
                }
                12 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    // Branch 12 is the only one that sizes to the parent instead of reading a
                    // dimension resource.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams = layoutParams
                }
                13 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._105sdp)
                    view.layoutParams = layoutParams
                }
                14 -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen._105sdp)
                    view.layoutParams = layoutParams
                }
                else -> {
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = 0
                    view.layoutParams = layoutParams
                }
            }
        }

        /**
         * Turns an event name into an analytics key: spaces become underscores, the key is cut to
         * 40 characters and lower-cased, and it goes into the bundle as both name and value. For
         * example, Scan Started becomes scan_started. Nothing is sent unless MainActivity.instance
         * and its firebaseAnalytics are both set.
         */
        @JvmStatic
        fun postAnalytic(caller: Any, event: String) {
            Log.d("postAnalytic", "postAnalytic: $event")
            val bundle = Bundle()
            var key = event.replace(" ", "_")
            val length = key.length
            // analytics keys are cut to 40 characters
            if (length > 40) {
                Log.i("checkAnlytics", "configureStringForAnalytics: $key")
                val keyLength = key.length
                // The bound is checked again here, so the substring never runs past the end of the
                // key; a 50-character key keeps its first 40.
                key = key.substring(0, if (keyLength <= 40) keyLength else 40)
            }
            val lowered = key.lowercase(Locale.ROOT)
            bundle.putString(lowered, lowered)
            val activity = MainActivity.instance
            if (activity != null) {
                val analytics = activity.firebaseAnalytics
                if (analytics != null) {
                    val delegate = analytics.a
                    delegate.a(EventLogAction(delegate, null, lowered, bundle, false))
                }
            }
        }

        /**
         * Installs a DebouncedClickListener built from 600L and the action, replacing any earlier
         * click listener on the view.
         */
        @JvmStatic
        fun setDebouncedClickListener(view: View, action: () -> Unit, flags: Int) {
            view.setOnClickListener(DebouncedClickListener(600L, action))
        }

        @JvmStatic
        fun show(view: View) {
            view.visibility = View.VISIBLE
        }

        @JvmStatic
        fun showLoadingDialog(activity: Activity, message: String?) {
            // Nothing happens once the activity is finishing or destroyed, so no dialog is built
            // for an activity that is going away.
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The dialog is created once per activity and reused. Its message is set only when it is
                // created, so messages from later calls are ignored.
                if (loadingDialog == null || loadingDialog?.ownerActivity !== activity) {
                    loadingDialog = Dialog(activity)
                    loadingDialog?.setOwnerActivity(activity)
                    loadingDialog?.setContentView(R.layout.dialog_loading)
                    loadingDialog?.setCancelable(false)
                    loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    if (message != null) {
                        loadingDialog?.findViewById<TextView>(R.id.progress_text)?.text = message
                    }
                }
                // show is skipped while the dialog is already showing, so repeated calls leave one
                // visible dialog, and any exception thrown by show is swallowed.
                try {
                    if (loadingDialog?.isShowing == false) {
                        loadingDialog?.show()
                    }
                } catch (e: Exception) {
                    // a dialog that cannot be shown is skipped
                }
            }
        }
    }
}
