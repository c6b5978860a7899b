package app.ui.delivery

import androidx.compose.animation.AnimatedContentTransitionScope as s_2
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import app.filters.IdentityOrPopUpTo
import app.home.IntNegateFunction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Kind 0 only checks p1 is a SemanticsPropertyReceiver; other kinds build an animated-content transform.
 */
class AnimatedContentLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            else -> {
                // The cast throws unless p1 is an AnimatedContentTransitionScope; the value itself is
                // not used.
                p1 as s_2<*>
                val fromStart = IntNegateFunction(0)
                val toEnd = IdentityOrPopUpTo(0)
                return (slideInHorizontally { fromStart(it) as Int } + fadeIn()) togetherWith
                    (slideOutHorizontally { toEnd(it) as Int } + fadeOut())
            }
        }
    }
}
