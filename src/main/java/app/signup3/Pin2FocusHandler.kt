/*
 * Reports focus changes of the PIN2 field to the view model; the argument must be a FocusState or
 * the cast throws.
 */
package app.signup3

import androidx.compose.ui.focus.FocusState
import app.emailverification.EmailVerificationViewModel
import app.support.FieldKey

class Pin2FocusHandler(
    val viewModel: EmailVerificationViewModel,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        p1 as FocusState
        viewModel.onTextFieldFocusChanged(FieldKey.PIN2, p1.isFocused)
        return Unit
    }
}
