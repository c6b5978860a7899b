/*
 * Provides a callback taking a Boolean and a state that does nothing when invoked.
 */
package app.screens.actions

import androidx.compose.runtime.MutableState

internal class ComposeLambdaWrapper : Function2<Boolean, MutableState<*>, Unit> {
    // Both arguments are ignored.
    override fun invoke(enabled: Boolean, state: MutableState<*>) {
    }
}
