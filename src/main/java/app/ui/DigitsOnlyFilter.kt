/*
 * Filters text-field edits so that only empty or single-digit input reaches the shared state and
 * the callback.
 */
package app.ui

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class DigitsOnlyFilter(
    private val state: MutableState<TextFieldValue>,
    private val onValueChange: (String) -> Unit
) :
    (TextFieldValue) -> Unit {

    override fun invoke(textFieldValue: TextFieldValue) {
        val input = textFieldValue.text
        // Rejected edits are dropped, so the field keeps its previous value; isDigitsOnly is true
        // for an empty string.
        if (TextUtils.isDigitsOnly(input) && input.length <= 1) {
            state.value = textFieldValue
            onValueChange.invoke(input)
        }
    }

}
