/*
 * Routes a field event to the target chosen by kind. An email string is validated, and a focus
 * change is reported under a fixed field key. A PackedSize's upper half is stored as an int.
 */
package app.ui.delivery

import androidx.compose.ui.focus.FocusState
import app.changedelivery.ReturnToSenderViewModel
import app.enrollment2.NameEditViewModel
import app.userlogin.flow.LoginViewModel
import app.support.FieldKey
import geometry.PackedSize
import androidx.compose.runtime.MutableIntState
/**
 * target must match kind: 0 ReturnToSenderViewModel, 1 NameEditViewModel, 2 MutableIntState, otherwise
 * LoginViewModel.
 */
class FieldCallbacks(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // For kind 2, a packedValue of 0x0000006400000032 stores 100; the lower half, 50, is
        // discarded.
        when (kind) {
            0 -> (target as ReturnToSenderViewModel).validateEmail(p1 as String)
            // Only isFocused is forwarded, and FieldKey.NAME_VARIATION3 fixes which field the view
            // model updates.
            1 -> (target as NameEditViewModel).onTextFieldFocusChanged(FieldKey.NAME_VARIATION3, (p1 as FocusState).isFocused)
            // The upper 32 bits of the packed value.
            2 -> (target as MutableIntState).setIntValue((p1 as PackedSize).packedValue.shr(32).toInt())
            else -> (target as LoginViewModel).onTextFieldFocusChanged(FieldKey.USER_NAME, (p1 as FocusState).isFocused)
        }
    }
}
