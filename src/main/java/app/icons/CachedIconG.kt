package app.icons

import app.vector.VectorImage

/**
 * Shared slot for one icon; null until something stores it.
 */
object CachedIconG {
    var FlipCameraAndroidIcon: VectorImage? = null
}
