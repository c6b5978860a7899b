package app.ui.theme2

import androidx.compose.foundation.shape.e_2
import androidx.compose.material3.Shapes

/**
 * Corner sizes grow by size class: small 4, medium 8, large 12.
 */
val defaultShapes = Shapes(
    small = e_2.b(4),
    medium = e_2.b(8),
    large = e_2.b(12)
)
