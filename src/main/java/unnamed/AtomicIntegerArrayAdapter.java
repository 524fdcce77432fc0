/*
 * Converts between a JSON array of integers and an AtomicIntegerArray. Reading collects every
 * element into a temporary list first, because the atomic array's size must be known before it is
 * created, then copies the values across in order. Writing emits each slot, widened to long,
 * inside one JSON array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader jsonReader) {
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            try {
                arrayList.add(Integer.valueOf(jsonReader.nextInt()));
            } catch (NumberFormatException e) {
                // A NumberFormatException from nextInt is rethrown wrapped in JsonIOException,
                // which ends the read partway through the array.
                throw new JsonIOException(e);
            }
        }
        jsonReader.endArray();
        int size = arrayList.size();
        AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(size);
        for (int i = 0; i < size; i++) {
            atomicIntegerArray.set(i, ((Integer) arrayList.get(i)).intValue());
        }
        return atomicIntegerArray;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) obj;
        jsonWriter.beginArray();
        int length = atomicIntegerArray.length();
        for (int i = 0; i < length; i++) {
            jsonWriter.value((long) atomicIntegerArray.get(i));
        }
        jsonWriter.endArray();
    }
}
