/*
 * Rounded-corner shapes that Theme.kt hands to MaterialTheme; shape sizes not set here keep the
 * library's defaults.
 */
package app.ui.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val defaultShapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(12.dp)
)
