package app.icons

import app.vector.VectorImage

/**
 * Shared slot for one icon; null until something stores it.
 */
object CachedIconI {
    var TimerIcon: VectorImage? = null
}
