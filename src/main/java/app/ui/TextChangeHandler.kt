/*
 * Checks text field edits against a TextFieldConfig before storing them and notifying the config.
 */
package app.ui

import com.galberio.mobile.android.core.model.TextFieldConfig

class TextChangeHandler(
    val config: TextFieldConfig,
    val textState: androidx.compose.runtime.MutableState<androidx.compose.ui.text.input.TextFieldValue>,
) : (androidx.compose.ui.text.input.TextFieldValue) -> Unit {
    override fun invoke(newValue: androidx.compose.ui.text.input.TextFieldValue) {
        val newText = newValue.text
        // Both rules must pass. With maxLength 5, "abcdef" is dropped. Text for which
        // containsNumberOrSymbol is true passes only when allowEmoji is set. A dropped edit leaves
        // textState and onValueChange untouched.
        if (newText.length <= config.maxLength && (config.allowEmoji || !containsNumberOrSymbol(newText))) {
            // State is updated before the config's callback runs.
            textState.value = newValue
            config.onValueChange(newText)
        }
    }
}
