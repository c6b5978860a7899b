package app.ship.ui

import android.text.TextUtils
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel

// Accepts input up to maxLength: for inputType 3 it must pass the pattern check, otherwise it must be digits only.
class DigitsOrPatternInputFilter(
    private val maxLength: Int,
    private val inputType: Int,
    private val pattern: Regex,
    private val onValidInput: DimensionInputHandler,
    private val viewModel: EntryFieldViewModel,
) : (String) -> Unit {

    override fun invoke(value: String) {
        // Input longer than maxLength is dropped without any feedback.
        if (value.length <= maxLength) {
            if (inputType == 3) {
                // Only for inputType 3 does a pattern failure dismiss the keyboard; other types
                // ignore bad input silently.
                if (pattern.matches(value)) onValidInput(value) else viewModel.dismissKeyboard()
            } else if (TextUtils.isDigitsOnly(value)) {
                onValidInput(value)
            }
        }
    }
}
