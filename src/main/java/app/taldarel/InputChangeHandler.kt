/*
 * Routes a field's text change to the view model's input state by field code; codes other than the
 * two handled ones are ignored.
 */
package app.taldarel

import app.quarodex.TaldaRelViewModel
import forms.updateInputValue

class InputChangeHandler(private val viewModel: TaldaRelViewModel) : (Int, String) -> Unit {
    override fun invoke(fieldResCode: Int, value: String) {
        when (fieldResCode) {
            2131822713 -> {
                val currentInput = viewModel.emailInput.value
                // Email text is trimmed and its old validation error cleared, so a stale error
                // disappears while typing.
                val newInputValue = value.trim()
                viewModel.emailInput.value = currentInput.copy(inputText = newInputValue, validationError = null)
            }
            2131824799 -> {
                val currentInput = viewModel.phoneInput.value
                updateInputValue(currentInput, value, null, viewModel.phoneInput, null)
            }
        }
    }
}
