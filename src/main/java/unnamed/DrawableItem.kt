/*
 * A list item made of a drawable, a border flag and a tint, with value equality over all three
 * fields.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableItem(
    val drawable: Drawable,
    val hasBorder: Boolean,
    val tint: ColorItem
) : ListItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableItem &&
                this.drawable == other.drawable &&
                this.hasBorder == other.hasBorder &&
                this.tint == other.tint
    }

    /**
     * Uses the usual multiply-by-31 combination over the same three fields that equals compares,
     * so equal items hash equally.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + hasBorder.hashCode()
        result = 31 * result + tint.hashCode()
        return result
    }
}
