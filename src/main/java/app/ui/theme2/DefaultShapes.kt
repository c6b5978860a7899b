package app.ui.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes

/**
 * Corner sizes grow by size class: small 4, medium 8, large 12.
 */
val defaultShapes = Shapes(
    small = RoundedCornerShape(4),
    medium = RoundedCornerShape(8),
    large = RoundedCornerShape(12)
)
