/*
 * Acts as one of two lambdas chosen by kind. Kind 0 applies SemanticsHelper.d to a semantics
 * receiver and returns Unit, and any other kind packs a SizeValues into a PackedSize.
 */
package app.ship.ui

import geometry.SizeValues
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import units.PackedSize

class WelviNixUiState(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as SemanticsPropertyReceiver
                SemanticsHelper.d(scope)
                return Unit
            }
            else -> {
                val props = p1 as SizeValues
                // Rounded, non-negative width in the high 32 bits, height in the low 32 bits
                val widthRounded = Math.round(props.width).coerceAtLeast(0).toLong() and 0xFFFFFFFFL
                val heightRounded = Math.round(props.height).coerceAtLeast(0).toLong() and 0xFFFFFFFFL
                // For example, width 3.6 and height 2.2 round to 4 and 2, giving
                // 0x0000000400000002.
                val packed = (widthRounded shl 32) or heightRounded
                return PackedSize(packed)
            }
        }
    }
}
