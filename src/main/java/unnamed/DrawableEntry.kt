/*
 * Pairs a bitmap drawable with a flag marking it as a placeholder. As a data class, equality and
 * hashing use both fields.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable

data class DrawableEntry(
    val drawable: BitmapDrawable,
    val isPlaceholder: Boolean
)
