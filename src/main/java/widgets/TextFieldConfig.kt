package widgets

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A text field as components.AppTextField draws it: its [value], the icon at its end (clearing it)
 * and the one at its start (a locked field's), then what the caller sets one by one: the label,
 * keyboard, change callback, length limit (-1: none), error flag, colours, enabled and single line.
 */
class TextFieldConfig(
    val value: String,
    var trailingIcon: (@Composable () -> Unit)? = null,
    val leadingIcon: (@Composable () -> Unit)? = null,
) {
    var modifier: Modifier = Modifier
    var labelRes: Int = 0
    var keyboardOptions: KeyboardOptions = KeyboardOptions.Default
    var keyboardActions: KeyboardActions = KeyboardActions.Default
    var onValueChange: (String) -> Unit = {}
    var maxLength: Int = -1
    var isError: Boolean = false
    var colors: TextFieldColors? = null
    var enabled: Boolean = true
    var singleLine: Boolean = false
    /** The field's spoken hint (the promo code field's). */
    var hint: String = ""
}
