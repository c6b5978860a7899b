/*
 * Turns focus events into view-model state, chosen by kind. Kind 0 writes a Boolean into the
 * WelviNixSubmitter's isFocused. Kind 1 reports EMAIL field focus. Any other kind records the
 * focused address-search field.
 */
package app.actions

import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.ViewModel
import app.address.search3.AddressSearchViewModel
import app.changedelivery.ReturnToSenderViewModel
import app.support.FieldKey
import app.ui.callbacks.WelviNixSubmitter

class FocusChangeHandler(private val target: ViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val dcVm = target as WelviNixSubmitter
                dcVm.isFocused.value = (arg as Boolean)
            }

            1 -> {
                val vm = target as ReturnToSenderViewModel
                vm.onTextFieldFocusChanged(FieldKey.EMAIL, arg as Boolean)
            }

            else -> {
                val vm = target as AddressSearchViewModel
                val focusState = arg as FocusState
                // Losing focus maps to FieldKey.NONE, so a blur clears the tag rather than leaving
                // TYPE_AHEAD set.
                val fieldTag = if (focusState.isFocused) FieldKey.TYPE_AHEAD else FieldKey.NONE
                vm.focusedTextField = fieldTag
                // The tag is kept both on the property and under the "focusedTextField" key, and
                // the two must stay in step.
                vm.savedStateHandle["focusedTextField"] = fieldTag

            }
        }
    }
}
