package app.signup3

import androidx.compose.ui.focus.FocusState
import app.emailverification.SignUpViewModel
import app.support.FieldKey
import kotlinx.serialization.descriptors.SerialDescriptor

// kind 0 handles the user name field's focus; any other kind formats a descriptor element.
class FocusChangeHandler(
    val owner: Any,
    val kind: Int,
) : Function1<Any?, Any> {
    /**
     * Each branch casts p1 differently, so callers must pass a FocusState for kind 0 and an Int
     * index otherwise.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            p1 as FocusState
            (owner as SignUpViewModel).let { vm ->
                if (!p1.isFocused) vm.userNameChangedFlow.value = false
                vm.onTextFieldFocusChanged(FieldKey.SIGN_UP_USER_NAME, p1.isFocused)
            }
            Unit
        }
        else -> {
            // p1 indexes both the element names and the element descriptors, so it must be in range for both.
            p1 as Int
            (owner as SerialDescriptor).let { "${it.getElementName(p1)}: ${it.getElementDescriptor(p1).serialName}" }
        }
    }
}
