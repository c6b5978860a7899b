@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Indices 0 to 2 use the value as a String for semantics; any other index takes it, possibly
 * null, as a transition and returns the effect result that disposes it.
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
                object : DisposableEffectResult {
                    override fun dispose() {
                        transition!!.onDisposed()
                    }
                }
            }
        }
    }
}
