package app.editpassword.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.editpassword.CommPrefsSearchViewModel
import app.support.FieldKey

// Branch 0 reports focus changes of the current password field; any other branch passes a float to the held callback.
internal class FocusOrValueChangeHandler(
    private val owner: Any,
    private val branch: Int,
) : (Any) -> Unit {
    /**
     * A wrong owner or value type for the branch throws ClassCastException here; no branch checks
     * first.
     */
    override fun invoke(value: Any) {
        when (branch) {
            0 -> {
                val targetModel = owner as CommPrefsSearchViewModel
                val fieldState = value as FocusState
                // FocusState.a() is passed on as the focus flag for the current password field.
                targetModel.onTextFieldFocusChanged(FieldKey.CURRENT_PASSWORD, fieldState.isFocused)
            }
            else -> {
                // Any branch other than 0 expects the held state's value to be a float callback.
                val sliderState = owner as MutableState<*>
                @Suppress("UNCHECKED_CAST")
                (sliderState.value as (Float) -> Unit)(value as Float)
            }
        }
    }
}
