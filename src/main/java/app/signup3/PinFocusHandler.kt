/*
 * One callback class serving two uses chosen by kind; owner must be an EmailVerificationViewModel
 * for kind 0 and a String otherwise, and the argument must match, or the casts throw.
 */
package app.signup3

import androidx.compose.ui.focus.FocusState
import app.emailverification.EmailVerificationViewModel
import app.support.FieldKey
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// kind 0 handles the fifth PIN field's focus; any other kind sets the semantics text.
class PinFocusHandler(
    val owner: Any,
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            p1 as FocusState
            val vm = owner as EmailVerificationViewModel
            vm.onTextFieldFocusChanged(FieldKey.PIN5, p1.isFocused)
            Unit
        }
        else -> {
            p1 as SemanticsPropertyReceiver
            // Same call SemanticsTextSetter makes, with owner as the text.
            E_2.i(owner as String, p1)
            Unit
        }
    }
}
