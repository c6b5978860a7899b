package Hi

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.layout.z0_2
import app.login.pinverification.PinViewModel
import app.support.FieldKey

class FocusChangeHandler(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // One class serves three callbacks, chosen by kind; target and p1 must match the types
        // cast for that kind.
        when (kind) {
            0 -> {
                val viewModel = target as PinViewModel
                val focusState = p1 as FocusState
                // Reports focus changes for the PIN5 field.
                viewModel.onTextFieldFocusChanged(FieldKey.PIN5, focusState.a())
            }
            1 -> {
                val focusManager = target as o_2
                p1 as T0.e_2
                // p1 is only type-checked; the event itself is not used.
                focusManager.u(false)
            }
            else -> {
                z0_2.a_2.C(0, target as z0_2, 0, p1 as z0_2.a_2)
            }
        }
    }
}
