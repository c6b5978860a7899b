/*
 * One callback class serves three roles chosen by kind, and target is cast to match each role.
 * Kind 0 forwards the fifth PIN field's focus state to the view model, kind 1 clears focus when it
 * receives an Offset, and any other kind places the target Placeable at the origin.
 */
package Hi

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import app.login.pinverification.PinViewModel
import app.support.FieldKey

class FocusChangeHandler(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val viewModel = target as PinViewModel
                val focusState = p1 as FocusState
                viewModel.onTextFieldFocusChanged(FieldKey.PIN5, focusState.isFocused)
            }
            1 -> {
                val focusManager = target as FocusManager
                // The offset is only cast, never read, so an argument that is not an Offset throws
                // ClassCastException.
                p1 as Offset
                focusManager.clearFocus(false)
            }
            else -> {
                with(p1 as Placeable.PlacementScope) { (target as Placeable).place(0, 0) }
            }
        }
    }
}
