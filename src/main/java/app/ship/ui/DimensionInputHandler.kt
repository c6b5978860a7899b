/*
 * Handles text changes for one of four package entry fields, picked by the fieldIndex fixed at
 * construction. Every change is passed to the view model. The three dimension fields also reset
 * the wheel box index and move focus to the next field once the text fills the limit held in
 * maxLength. The weight field instead dismisses the keyboard at six characters. An index outside 0
 * to 3 does nothing.
 */
package app.ship.ui

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlin.jvm.internal.Ref

class DimensionInputHandler(
    private val fieldIndex: Int,
    private val viewModel: EntryFieldViewModel,
    private val maxLength: Ref.IntRef,
    private val focusManager: FocusManager
) : (String) -> Unit {

    override fun invoke(it: String) {
        when (fieldIndex) {
            0 -> { // Length
                val wheelBoxIndex = 0
                viewModel.updateWheelBoxIndex(wheelBoxIndex, true)
                viewModel.updateLength(it)
                // maxLength is read through the ref on every change, so a limit changed after
                // construction still applies. With a limit of 3, "12" keeps focus here and "123"
                // moves it on.
                if (it.length == maxLength.element) {
                    val moveDirection = 1
                    focusManager.moveFocus(FocusDirection.Next)
                }
            }
            1 -> { // Width
                val wheelBoxIndex2 = 0
                viewModel.updateWheelBoxIndex(wheelBoxIndex2, true)
                viewModel.updateWidth(it)
                if (it.length == maxLength.element) {
                    val moveDirection2 = 1
                    focusManager.moveFocus(FocusDirection.Next)
                }
            }
            2 -> { // Height
                val wheelBoxIndex3 = 0
                viewModel.updateWheelBoxIndex(wheelBoxIndex3, true)
                viewModel.updateHeight(it)
                if (it.length == maxLength.element) {
                    val moveDirection3 = 1
                    focusManager.moveFocus(FocusDirection.Next)
                }
            }
            3 -> { // Weight
                viewModel.updateWeight(it)
                val maxLengthVal = 6
                if (it.length > 0 && it.length == maxLengthVal) {
                    viewModel.dismissKeyboard()
                }
            }
        }
    }
}
