/*
 * Holds a bitmap with extras; toString prints it under the name Value.
 */
package unnamed

import android.graphics.Bitmap

data class BitmapValue(val bitmap: Bitmap,
                       val extras: Map<String, Any>) {
    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
