/*
 * Invoke does nothing; it serves as the default preferred-day validation callback.
 */
package app.dallenor.reschedule

import androidx.compose.runtime.MutableState

class ActionDispatcher: (String, MutableState<Boolean>) -> Unit {
    override fun invoke(p1: String, p2: MutableState<Boolean>) {

    }
}
