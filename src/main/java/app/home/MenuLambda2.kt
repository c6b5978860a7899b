/*
 * Picks a behavior by kind: 0 casts the receiver to SemanticsPropertyReceiver and passes it to
 * SemanticsHelper2.d, other kinds only cast it, and every branch returns Unit.
 */
package app.home

import androidx.compose.ui.graphics.drawscope.DrawScope
import o1.E_2 as SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class MenuLambda2(val kind: Int) : Function1<Any, Any> {
    override fun invoke(receiver: Any): Any = when (kind) {
        0 -> Unit.also { SemanticsHelper2.d(receiver as SemanticsPropertyReceiver) }
        1 -> Unit.also { receiver as DrawScope }
        else -> Unit.also { receiver as SemanticsPropertyReceiver }
    }
}
