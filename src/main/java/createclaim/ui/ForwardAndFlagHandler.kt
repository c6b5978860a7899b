/*
 * Forwards each string to the callback first, then sets the flag to true; nothing here ever resets
 * it.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState

private class ForwardAndFlagHandler(
    private val callback: (String) -> Unit,
    private val flagState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(value)
        flagState.value = true
    }
}
