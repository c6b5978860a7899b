package app.icons

import androidx.compose.ui.graphics.vector.ImageVector as VectorImage

/**
 * Shared slot for one icon; null until something stores it.
 */
object CheckIconCache {
    var CheckCircleIcon: VectorImage? = null
}
