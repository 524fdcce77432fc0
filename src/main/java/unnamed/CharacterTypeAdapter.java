/*
 * Reads and writes a Character as a one-character string by overriding b and c, mapping a null
 * token or a null value to null in each direction.
 */
package unnamed;

/**
 * Adapter for Character. It accepts a one-character String.
 */
public class CharacterTypeAdapter extends lg5 {

    @Override
    public final Object b(yk2 reader) {
        // token 9 marks a null value
        if(reader.i0() == 9) {
            reader.e0();
            return null;
        }

        String stringValue = reader.g0();
        // Any other length, including an empty string or "ab", throws ek2 with the text and the
        // reader's F(true) value.
        if(stringValue.length() != 1) {
            throw new ek2("Expecting character, got: " + stringValue + "; at " + reader.F(true));
        }
        return stringValue.charAt(0);
    }

    @Override
    public final void c(ll2 writer, Object value) {
        Character character = (Character) value;
        // A null Character is written by passing null to c0 rather than as a string.
        writer.c0(character == null ? null : String.valueOf(character));
    }
}
