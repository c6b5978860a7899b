/*
 * Implements a one-argument callback whose branch is picked by kind. It either passes a captured
 * string to the o1.i semantics extension or reports focus changes of a PIN field to PinViewModel.
 * Both the captured value and the argument are cast inside each branch.
 */
package app.home

import androidx.compose.ui.focus.FocusState
import app.login.pinverification.PinViewModel
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.i as setTextSemantics
import app.support.FieldKey

class SemanticsOrFocusHandler2(private val captured: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Kinds 0, 1 and 2 run identical code. Any other value, including negatives, takes the
        // focus branch.
        when (kind) {
            0 -> {
                val text = captured as String
                val semanticsScope = arg as SemanticsPropertyReceiver
                semanticsScope.setTextSemantics(text)
            }
            1 -> {
                val text = captured as String
                val semanticsScope = arg as SemanticsPropertyReceiver
                semanticsScope.setTextSemantics(text)
            }
            2 -> {
                val text = captured as String
                val semanticsScope = arg as SemanticsPropertyReceiver
                semanticsScope.setTextSemantics(text)
            }
            else -> {
                // The field key is fixed to PIN2 whatever field sent the event, and each focus
                // gain or loss is sent as isFocused.
                val viewModel = captured as PinViewModel
                val focusState = arg as FocusState
                // Forward focus changes of the second PIN field to the view model.
                viewModel.onTextFieldFocusChanged(FieldKey.PIN2, focusState.isFocused)
            }
        }
    }
}
