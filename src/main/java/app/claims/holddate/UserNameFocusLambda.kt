/*
 * Mode 0 copies a string into a MutableState; any other mode reacts to focus changes on a field of
 * an EditEmailViewModel.
 */
package app.claims.holddate

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.support.FieldKey
import app.coroutines2.EditEmailViewModel

class UserNameFocusLambda(
    private val source: Any,
    private val mode: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val holder = source as MutableState<String>
                val rawValue = value as String
                holder.value = rawValue
            }

            else -> {
                val viewModel = source as EditEmailViewModel
                val focusState = value as FocusState
                // Losing focus marks the field invalid. Gaining focus leaves _isValid untouched,
                // so a false value stays until something else sets it.
                if (!focusState.isFocused) {
                    val holder = viewModel._isValid
                    holder.value = false
                }
                val fieldKey = FieldKey.USER_NAME
                val hasFocus = focusState.isFocused
            }
        }

    }

}
