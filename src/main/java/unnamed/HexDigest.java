package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.oty.sya;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class HexDigest {
    public static final MessageDigest digest;

    static {
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            sya.ycx(e, "", "", "", 17);
            instance = null;
        }
        digest = instance;
    }

    public static final char[] hexDigits = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    public static String toHexDigest(String str) {
        MessageDigest digest = HexDigest.digest;
        // Early return when no digest is available or the string is empty
        if (digest == null || TextUtils.isEmpty(str)) {
            return "";
        }

        // Convert string to byte array and synchronize for thread safety
        byte[] bytes = str.getBytes(Charset.forName("UTF-8"));
        byte[] digestBytes;
        synchronized (HexDigest.class) {
            digestBytes = digest.digest(bytes);
        }
        if (digestBytes == null || digestBytes.length == 0) {
            return null;
        }

        // Create a character array to hold the hexadecimal representation
        char[] hexChars = new char[digestBytes.length * 2];
        int index = 0;

        // Convert each byte to its hexadecimal representation
        for (byte b : digestBytes) {
            hexChars[index++] = hexDigits[(b & 0xF0) >> 4];
            hexChars[index++] = hexDigits[b & 0x0F];
        }

        return new String(hexChars);
    }
}
