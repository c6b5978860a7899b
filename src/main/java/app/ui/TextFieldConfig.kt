package app.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.VisualTransformation

/**
 * How a form's text field looks and answers: its keyboard, how its text shows, the trailing icon
 * and the callbacks of the icon, of a tap on the field and of the keyboard's action key, the error
 * shown under it, and its accessibility texts and test tags.
 */
class TextFieldConfig(
    val keyboardOptions: KeyboardOptions,
    val visualTransformation: VisualTransformation?,
    val onTrailingIconClick: () -> Unit,
    val onClick: () -> Unit,
    val trailingIcon: Painter?,
    val onImeAction: () -> Unit,
    val errorText: String?,
    val iconDescription: String?,
    val isError: Boolean,
    val isEnabled: Boolean,
    val testTag: String,
    val iconTestTag: String?,
    val placeholder: String?
)
