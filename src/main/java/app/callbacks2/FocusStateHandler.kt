@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.focus.FocusState
import membership.emailedit.EmailEditViewModel
import app.support.FieldKey

/**
 * Mode 0 reads focus and touches the email view model without storing anything; any other mode
 * copies a Boolean flag into the text field state's touch-mode state.
 */
class FocusStateHandler(
    private val target: Any,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                (p1 as FocusState).isFocused
                val index = FieldKey.USER_NAME
                (target as EmailEditViewModel)
            }

            else -> {
                val isFocused = p1 as Boolean
                (target as LegacyTextFieldState).isInTouchMode = isFocused
            }
        }
        return Unit
    }
}
