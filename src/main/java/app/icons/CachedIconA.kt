/*
 * Holds one nullable ImageVector slot, AttachFileIcon, that stays null until assigned.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object CachedIconA {
    var AttachFileIcon: ImageVector? = null
}
