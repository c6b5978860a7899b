/*
 * Routes each focus change to onFocused when the field gains focus and to onFocusLost otherwise.
 */
package createclaim.ui

import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(private val onFocused: () -> Unit, val onFocusLost: () -> Unit) :
    (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            onFocused()
        } else {
            onFocusLost()
        }
    }
}
