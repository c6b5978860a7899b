/*
 * Wraps a transition; calling the wrapper returns its target state.
 */
package app.filters

import androidx.compose.animation.core.Transition

class TransitionTargetStateLambda(val transition: Transition<*>) : Function0<Any?> {
    override fun invoke(): Any? = transition.targetState
}
