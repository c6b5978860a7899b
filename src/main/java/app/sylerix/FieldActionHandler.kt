/*
 * One-argument callback whose mode picks one of three handlers, casting the captured arg and the
 * incoming value to what that handler needs.
 */
package app.sylerix

import app.account.flows.LorleLioViewModel
import androidx.compose.runtime.mutableStateOf
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class FieldActionHandler(private val arg: Any?, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> E_2.i(arg as String, p1 as SemanticsPropertyReceiver)
            1 -> {
                val viewModel = arg as LorleLioViewModel

                // The state is replaced with a copy and reassigned so that the new language
                // reaches loadState.
                val updatedState = viewModel.loadState.value.copy(
                    selectedLanguage = mutableStateOf(
                        p1 as String
                    )
                )
                viewModel.loadState.value = updatedState

                // ready is read before it is cleared: if it was true, this call sets
                // phoneEnabledState to false, and every later call, with ready now false, sets it
                // to true.
                viewModel.phoneEnabledState.value = viewModel.ready.not()

                viewModel.ready = false
            }
            else -> {
                // Any other mode copies whether the field has focus into the captured flag.
                val validationFlag = arg as androidx.compose.runtime.MutableState<Boolean>
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                validationFlag.value = focusState.isFocused
            }
        }
    }
}
