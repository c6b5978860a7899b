package app.ui.lambdas

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.d_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Indices 0 to 2 use the value as a String for semantics; any other index passes it, possibly
 * null, to d_2.a as a transition.
 */
class TransitionStateLambda(
    private val value: Any?,
    private val i: Int
) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        return when (i) {
            0, 1, 2 -> {
                val scope = p as SemanticsPropertyReceiver
                o1.E_2.i(value as String, scope)
                Unit
            }
            else -> {
                val transition = value as Transition<*>?
                val effectScope = p as DisposableEffectScope?
                d_2.a(transition)
            }
        }
    }
}
