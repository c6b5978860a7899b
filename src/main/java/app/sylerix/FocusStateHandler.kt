/*
 * Callback that, depending on mode, either records in the email alert view model's saved state
 * which field has focus, or stores typed text in the country view model's load state.
 */
package app.sylerix

import app.account.flows.LorleLioViewModel
import app.emailalerts.update.EmailAlertViewModel
import app.support.FieldKey
import androidx.compose.runtime.mutableStateOf

class FocusStateHandler(private val viewModel: androidx.lifecycle.ViewModel, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val emailViewModel = viewModel as EmailAlertViewModel
                val focusState = p1 as androidx.compose.ui.focus.FocusState

                // Gaining focus stores USER_NAME and losing it stores NONE, so the key is
                // rewritten on every focus change.
                emailViewModel.savedStateHandle.set(
                    "focusedTextField",
                    if (focusState.isFocused) FieldKey.USER_NAME else FieldKey.NONE
                )
            }
            else -> {
                val countryViewModel = viewModel as LorleLioViewModel
                val text = p1 as String
                // Only enteredText changes; the copy keeps every other field of the current state.
                val updatedState = countryViewModel.loadState.value.copy(
                    enteredText = mutableStateOf(text)
                )
                countryViewModel.loadState.value = updatedState
            }
        }
    }
}
