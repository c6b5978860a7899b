/*
 * A function object whose behaviour is fixed by kind. Kinds 0 and 1 write the target string as a
 * content description. Any other kind treats the target as a PinVerificationViewModel and reports
 * focus changes for the PIN5 field.
 */
package app.payment.charges

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.addphonenumber.PinVerificationViewModel
import app.support.FieldKey

class FocusChangeLambda(
    val target: Any,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (kind) {
            0, 1 -> {
                val text = target
                val scope = value as SemanticsPropertyReceiver
                scope.contentDescription = text as String
                return Unit
            }
            else -> {
                val viewModel = target as PinVerificationViewModel
                // Only the isFocused flag of the focus state is forwarded to the view model.
                val focusState = value as FocusState
                viewModel.onTextFieldFocusChanged(
                    FieldKey.PIN5,
                    focusState.isFocused,
                )
                return Unit
            }
        }
    }
}
