package app.compose.screens

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * One class serves several lambdas, with kind choosing the behavior and target holding the
 * captured value.
 */
class DrawLambda(private val kind: Int, private val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            // kinds 0 and 1 apply the text to the semantics receiver
            0, 1 -> SemanticsHelper.i(target as String, p as SemanticsPropertyReceiver)
            // draws the drawable over the whole draw area
            else -> {
                val d = target as Drawable
                p as DrawScope
                // The drawable's bounds are set in whole pixels from the draw area's packed size,
                // so fractional sizes truncate toward zero.
                val canvas = p.drawContext.canvas
                // Width is the float in the high 32 bits of the packed size and height the float in the low 32
                // bits; 100.7 by 50.2 gives bounds 100 by 50.
                d.setBounds(0, 0,
                    Float.fromBits((p.size.packedValue shr 32).toInt()).toInt(),
                    Float.fromBits((p.size.packedValue and 0xFFFFFFFFL).toInt()).toInt())
                d.draw(canvas.nativeCanvas)
            }
        }
    }
}
