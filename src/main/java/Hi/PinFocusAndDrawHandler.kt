/*
 * Routes one callback value by kind. Kind 0 forwards a FocusState's isFocused to the PinViewModel
 * as the PIN6 field's focus change. Every other kind acts as a draw callback whose content appears
 * only while a Boolean MutableState holds true.
 */
package Hi

import androidx.compose.runtime.MutableState
import app.login.pinverification.PinViewModel
import androidx.compose.ui.focus.FocusState
import app.support.FieldKey
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
class PinFocusAndDrawHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val focusState = value as FocusState
                val pinViewModel = this.target as PinViewModel
                pinViewModel.onTextFieldFocusChanged(FieldKey.PIN6, focusState.isFocused)
                return Unit
            }
            else -> {
                val clickable = value as ContentDrawScope
                // A false state returns without calling drawContent, so none of the content is
                // drawn.
                if ((this.target as MutableState<*>).value as Boolean) {
                    clickable.drawContent()
                    return Unit
                }
                return Unit
            }
        }
    }
}
