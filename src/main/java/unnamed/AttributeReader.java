/*
 * Fills four fields from a styled attribute set, visiting only the attributes the set actually
 * supplies, so each field keeps its prior value when its attribute is absent. The TypedArray is
 * recycled at the end.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class AttributeReader {
    public float weight;
    public int typeIndex;
    public int priority;
    public float scale;

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableArrays.attributeReaderAttrs);
        int attrCount = typedArray.getIndexCount();
        for (int i = 0; i < attrCount; ++i) {
            int attr = typedArray.getIndex(i);
            // getIndex yields a slot in the styleable array, so 0 to 4 here are positions in that
            // array; slot 2 is never read.
            if (attr == 1) {
                weight = typedArray.getFloat(attr, weight);
            } else if (attr == 0) {
                // The raw attribute value is an index into the mapping table.
                int typeIndex = typedArray.getInt(attr, this.typeIndex);
                // The raw value must be a valid index into typeValues, and the mapped value is
                // what gets stored.
                this.typeIndex = AttributeMappings.typeValues[typeIndex];
            } else if (attr == 4) {
                priority = typedArray.getInt(attr, priority);
            } else if (attr == 3) {
                scale = typedArray.getFloat(attr, scale);
            }
        }
        typedArray.recycle();
    }
}
