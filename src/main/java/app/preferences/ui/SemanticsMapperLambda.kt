package app.preferences.ui

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.geometry.Rect

/**
 * Type 0 is a no-op that returns Unit. Type 1 applies E_2.d to the semantics receiver. Any other
 * type maps an AnimationVector4D into a Rect from its four fields, in the same order.
 */
class SemanticsMapperLambda(private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (type) {
            0 -> Unit
            1 -> { E_2.d(p1 as SemanticsPropertyReceiver); Unit }
            else -> {
                val s = p1 as androidx.compose.animation.core.AnimationVector4D
                Rect(s.v1, s.v2, s.v3, s.v4)
            }
        }
}
