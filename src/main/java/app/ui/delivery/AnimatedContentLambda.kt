package app.ui.delivery

import androidx.compose.animation.e0_2
import androidx.compose.animation.p_2
import androidx.compose.animation.s_2
import app.filters.IdentityOrPopUpTo
import app.home.IntNegateFunction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Kind 0 only checks p1 is a SemanticsScope; other kinds build an animated-content transform.
 */
class AnimatedContentLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as SemanticsScope
                return Unit
            }
            else -> {
                // The cast throws unless p1 is an s_2; the value itself is not used.
                p1 as s_2
                return p_2.d(
                    e0_2.h(1, IntNegateFunction(0)).b(e0_2.c(null, 3)),
                    e0_2.i(IdentityOrPopUpTo(0)).b(e0_2.d(null, 3)),
                )
            }
        }
    }
}
