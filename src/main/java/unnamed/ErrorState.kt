/*
 * Result for a failed image request, holding an optional drawable, the request and the throwable;
 * equals and hashCode use all three.
 */
package unnamed

import android.graphics.drawable.Drawable

class ErrorState(
    val image: Drawable?,
    override val request: ImageRequest,
    val throwable: Throwable
) : RequestResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Throwable does not override equals, so unless a subclass does, two equal states must
        // share the same throwable object.
        return other is ErrorState &&
                image == other.image &&
                request == other.request &&
                throwable == other.throwable
    }

    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + request.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }
}
