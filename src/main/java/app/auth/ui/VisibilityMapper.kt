package app.auth.ui

import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class VisibilityMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as SemanticsPropertyReceiver; kotlin.Unit }
        1 -> { p1 as Boolean; kotlin.Unit }
        // Passes the four edges to the vector in order left, top, right, bottom.
        2 -> (p1 as androidx.compose.ui.geometry.Rect).let { androidx.compose.animation.core.AnimationVector4D(it.left, it.top, it.right, it.bottom) }
        else -> run { (p1 as SheetValue).let { it != SheetValue.Hidden } }
    }
}
