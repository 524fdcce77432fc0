/*
 * Result for a successful image request: the drawable, its data source, optional memory and disk
 * cache keys, and flags for sampling and placeholder caching. equals compares all seven fields,
 * and hashCode uses them in the same order.
 */
package unnamed

import android.graphics.drawable.Drawable

class SuccessState(
    val image: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : RequestResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessState &&
                image == other.image &&
                request == other.request &&
                dataSource == other.dataSource &&
                memoryCacheKey == other.memoryCacheKey &&
                diskCacheKey == other.diskCacheKey &&
                isSampled == other.isSampled &&
                isPlaceholderCached == other.isPlaceholderCached
    }

    override fun hashCode(): Int {
        // Each later field multiplies the running value by 31 and adds its own hash, with null
        // keys counting as 0; Int overflow simply wraps.
        var result = image.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
