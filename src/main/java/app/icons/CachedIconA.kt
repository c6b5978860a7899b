package app.icons

import app.vector.VectorImage

/**
 * Shared slot for one icon; null means nothing has been stored yet.
 */
object CachedIconA {
    var AttachFileIcon: VectorImage? = null
}
