/*
 * Stores each edited value and clears the error message, so a stale error disappears on the next
 * change.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState

private class TextChangeHandler(
    private val valueState: MutableState<String>,
    private val errorState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        valueState.value = newValue
        errorState.value = null
    }
}
