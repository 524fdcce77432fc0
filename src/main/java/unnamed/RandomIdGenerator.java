/*
 * Makes a 22-character URL-safe Base64 identifier from a fresh random UUID, with the high four
 * bits of the first byte forced to 0111.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {
    public static final byte versionBits = Byte.parseByte("01110000", 2);
    public static final byte versionMask = Byte.parseByte("00001111", 2);

    public static String randomId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer b = ByteBuffer.wrap(new byte[17]);
        b.putLong(uuid.getMostSignificantBits());
        b.putLong(uuid.getLeastSignificantBits());
        byte[] bytes = b.array();
        // the original first byte is kept in the spare last slot before its high bits are replaced
        bytes[16] = bytes[0];
        bytes[0] = (byte) ((bytes[0] & versionMask) | versionBits);
        byte[] uuidData = Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        // The 17 bytes encode to 23 characters, and keeping 22 keeps 132 bits. That is all 16 UUID
        // bytes plus the top four bits of byte 16, which hold the high nibble of the original
        // first byte. So no UUID bit is lost, and only the low half of the copied byte is dropped.
        return new String(uuidData, Charset.defaultCharset()).substring(0, 22);
    }
}
