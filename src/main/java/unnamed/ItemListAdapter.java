/*
 * Codec for a message with one repeated field, number 1, of ItemMessage values. On read, tags
 * other than 1 are skipped, and what reader.getItem returns for the start position is kept as
 * unknown fields. write and sizeOf both put those unknown bytes after the items.
 */
package unnamed;

import java.io.IOException;

public final class ItemListAdapter extends BaseCodec {
    @Override
    public final Object read(NotificationParams reader) throws IOException {
        ByteString2 unknownFields = ByteString2.EMPTY;
        ListBuilder list = ListFactory.newBuilder();
        long start = reader.getPosition();
        for (;;) {
            int tag = ((InputStreamHolder) reader.value).readTag();
            // readTag gives -1 at the end of input, which ends the loop.
            if (tag == -1) break;
            switch (tag) {
                case 1:
                    list.add((ItemMessage) ItemMessage.parser.read(reader));
                    break;
                default:
                    reader.seekTo(tag);
                    break;
            }
        }
        ByteString2 skipped = reader.getItem(start);
        skipped.getClass();
        Buffer2 unknownBuf = null;
        // A buffer is built only when there is something to keep; otherwise unknownFields stays
        // ByteString2.EMPTY.
        if (skipped.size() > 0) {
            unknownBuf = new Buffer2();
            unknownFields.getClass();
            unknownBuf.write(unknownFields);
            unknownFields = ByteString2.EMPTY;
            unknownBuf.write(skipped);
        }
        return new ItemListValue(list, unknownBuf != null ? unknownBuf.toByteString(unknownBuf.count) : unknownFields);
    }

    @Override
    public final void write(CodedWriter output, Object raw) {
        ItemListValue msg = (ItemListValue) raw;
        ItemMessage.parser.getSchema().writeRepeated(output, 1, msg.items);
        output.writeBytes(msg.unknownFields());
    }

    @Override
    public final int sizeOf(Object raw) {
        ItemListValue msg = (ItemListValue) raw;
        int size = ItemMessage.parser.getSchema().sizeRepeated(1, msg.items);
        // Must match write: the repeated items first, then the unknown bytes.
        return size + msg.unknownFields().size();
    }

    public ItemListAdapter(Class type) {
        super(type);
    }
}
