/*
 * Identifies a cached painter by model, equality delegate and image loader; the model is compared
 * and hashed through the delegate, so models it treats as equal yield equal keys and matching hash
 * codes.
 */
package image.painter

import coil3.ImageLoader
import coil3.compose.AsyncImageModelEqualityDelegate

class PainterKey(
    val key: Any?,
    val cacheOwner: AsyncImageModelEqualityDelegate,
    val size: ImageLoader
) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is PainterKey
                && cacheOwner == other.cacheOwner
                && cacheOwner.equals(key, other.key)
                && size == other.size)
    }

    override fun hashCode(): Int {
        var result = cacheOwner.hashCode()
        result = 31 * result + cacheOwner.hashCode(key)
        result = 31 * result + size.hashCode()
        return result
    }
}
