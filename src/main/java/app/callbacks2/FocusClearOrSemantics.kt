/*
 * A two-mode callback: mode 0 expects a FocusState argument and a PhoneNumberViewModel target and
 * stores nothing, while any other mode hands the String target and the receiver argument to
 * o1.E_2.i.
 */
package app.callbacks2

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import membership.emailedit.PhoneNumberViewModel
import app.support.FieldKey

class FocusClearOrSemantics(
    private val target: Any,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                (p1 as FocusState).isFocused
                val index = FieldKey.USER_NAME
                (target as PhoneNumberViewModel)
            }

            else -> {
                // A target that is not a String makes this cast throw ClassCastException.
                val text = target as String
                o1.E_2.i(text, p1 as SemanticsPropertyReceiver)
            }
        }
        return Unit
    }
}
