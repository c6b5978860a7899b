package app.tracking.details

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class StatusColorCanvasDraw(
    private val isHighlighted: Boolean
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        // The low 32 bits of the packed size hold the height as float bits.
        val height = Float.fromBits((scope.size.packedValue and 0xffffffffL).toInt())
        // Both colours use the same hue; only the saturation and lightness differ by highlight
        // state.
        val color = if (isHighlighted) {
            Color.hsl(10.0f, 0.02f, 0.52f)
        } else {
            Color.hsl(10.0f, 0.5f, 0.05f)
        }
        // Size is packed as (width = 2.dp in pixels, height = full canvas height)
        scope.drawRect(
            color = color,
            size = Size(with(scope) { 2.dp.toPx() }, height),
        )
    }
}
