/*
 * Forwards each edited text to onChange, then sets flagState to false, so every edit clears the
 * flag.
 */
package app.lorlelio

import androidx.compose.runtime.MutableState

class InputChangeHandler(
    private val onChange: (String) -> Unit,
    private val flagState: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        this.onChange.invoke(it)
        this.flagState.value = false
    }
}
