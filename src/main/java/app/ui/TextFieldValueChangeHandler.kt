package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.galberio.mobile.android.core.model.TextFieldConfig

/**
 * Handles text field value changes with validation and callback invocation
 */
class TextFieldValueChangeHandler(
    private val config: TextFieldConfig, private val textState: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {
    override operator fun invoke(it: TextFieldValue) {
        val text = it.text
        // An edit is dropped when it exceeds maxLength, or when emoji are disallowed and
        // containsNumberOrSymbol matches. For example, with maxLength 5, "123456" is rejected and
        // the old value stays.
        if (text.length > config.maxLength || (!config.allowEmoji && containsNumberOrSymbol(text))) {
            return
        }

        textState.value = it
        config.onValueChange(text)
    }
}
