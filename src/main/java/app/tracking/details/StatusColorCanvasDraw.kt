package app.tracking.details

import androidx.compose.ui.graphics.Color

internal class StatusColorCanvasDraw(
    private val isHighlighted: Boolean
) : Function1<V0.e_2, Unit> {
    override fun invoke(scope: V0.e_2) {
        // The low 32 bits of the packed size hold the height as float bits.
        val height = Float.fromBits((scope.e() and 0xffffffffL).toInt())
        // Both colours use the same first and last arguments; only the middle two differ by
        // highlight state.
        val color = if (isHighlighted) {
            Color.a_2.a(10.0f, 0.02f, 0.52f, 24)
        } else {
            Color.a_2.a(10.0f, 0.5f, 0.05f, 24)
        }
        // Size is packed as (width = b1(2), height = full canvas height)
        V0.e_2.P0(
            scope,
            color,
            0L,
            (scope.b1(2).toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
            0.0f,
            null,
            null,
            122
        )
    }
}
