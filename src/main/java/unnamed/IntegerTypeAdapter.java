/*
 * Reads and writes a nullable JSON integer. On reading, token code 9 is consumed with nextNull and
 * gives null; otherwise the value is boxed, and a NumberFormatException is rewrapped as
 * JsonIOException.
 */
package unnamed;

public class IntegerTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        try {
            return Integer.valueOf(jsonReader.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonIOException(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // intValue narrows first, so a Double 3.9 writes as 3 and a Long outside int range
            // wraps.
            jsonWriter.value((long) number.intValue());
        }
    }
}
