/*
 * Handles text changes in the add-preset length, width and height fields, chosen by mode 0, 1 or
 * 2. Each change resets the wheel box index to 0 and stores the value in the view model.
 */
package app.entryfield.ui

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel

class PresetFieldChangeLambda(
    private val mode: Int,
    private val viewModel: EntryFieldViewModel,
    private val focusRequester: FocusManager
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Any other mode value does nothing.
        when (mode) {
            0 -> {
                viewModel.updateWheelBoxIndex(0)
                viewModel.updateAddPresetLength(value)
                // Typing "1" and then "12" moves focus on the second change. Pasting "123" skips
                // the move, because the length must be exactly 2.
                if (value.length == 2) focusRequester.moveFocus(FocusDirection.Next)
            }
            1 -> {
                viewModel.updateWheelBoxIndex(0)
                viewModel.updateAddPresetWidth(value)
                if (value.length == 2) focusRequester.moveFocus(FocusDirection.Next)
            }
            2 -> {
                viewModel.updateWheelBoxIndex(0)
                viewModel.updateAddPresetHeight(value)
                if (value.length == 2) focusRequester.moveFocus(FocusDirection.Next)
            }
        }
    }
}
