package unnamed;

import java.util.Arrays;

public abstract class CharValueTable {
    // Value of each ASCII digit or letter in bases up to 36, -1 for other characters.
    public static final byte[] values;

    static {
        // Indexed by char code, so callers must check that a char is below 128 first.
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        for (int digit = 0; digit < 10; digit++) {
            // 48 is '0', 65 is 'A' and 97 is 'a'. For example, 'b' maps to 11 and 'Z' to 35.
            table[digit + 48] = (byte) digit;
        }
        for (int letter = 0; letter < 26; letter++) {
            byte b = (byte) (letter + 10);
            table[letter + 65] = b;
            table[letter + 97] = b;
        }
        values = table;
    }
}
