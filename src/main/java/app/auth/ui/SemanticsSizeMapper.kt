/*
 * Kind 0 casts to SemanticsPropertyReceiver, passes it to E_2.d and returns Unit. Any other kind
 * turns an IntSize into a float AnimationVector2D.
 */
package app.auth.ui

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsSizeMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as SemanticsPropertyReceiver; E_2.d(p1); kotlin.Unit }
        // The size becomes a float pair, width first.
        else -> run { (p1 as androidx.compose.ui.unit.IntSize).let { androidx.compose.animation.core.AnimationVector2D(it.width.toFloat(), it.height.toFloat()) } }
    }
}
