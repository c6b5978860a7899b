/*
 * A single mutable ClearIcon vector slot, null until some code assigns it.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object CachedIconF {
    var ClearIcon: ImageVector? = null
}
