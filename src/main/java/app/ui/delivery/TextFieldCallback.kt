/*
 * Kinds 0 and 1 both hand the target string and a semantics receiver to E_2.i; any other kind
 * reports focus changes for the NAME_VARIATION9 field to a NameEditViewModel, and every kind
 * returns Unit.
 */
package app.ui.delivery

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.enrollment2.NameEditViewModel
import app.support.FieldKey
import o1.E_2

class TextFieldCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val text = target as String
                E_2.i(text, p1 as SemanticsPropertyReceiver)
            }
            1 -> {
                val text = target as String
                E_2.i(text, p1 as SemanticsPropertyReceiver)
            }
            else -> {
                val viewModel = target as NameEditViewModel
                val focusState = p1 as FocusState
                // Only isFocused is forwarded from the FocusState, so each focus event reports
                // just true or false.
                viewModel.onTextFieldFocusChanged(FieldKey.NAME_VARIATION9, focusState.isFocused)
            }
        }
        return Unit
    }
}
