/*
 * Wraps a transition; calling the wrapper returns its current state.
 */
package app.filters

import androidx.compose.animation.core.Transition

class TransitionCurrentStateLambda(val transition: Transition<*>) : Function0<Any?> {
    override fun invoke(): Any? = transition.currentState
}
