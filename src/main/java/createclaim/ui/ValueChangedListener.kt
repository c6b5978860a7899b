/*
 * Passes each new value to callback, then sets state to true to mark that a change happened.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState
class ValueChangedListener(
    val callback: (String) -> Unit,
    val state: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(value)
        state.value = true
    }
}
