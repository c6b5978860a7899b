package app.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A text field's settings as the card form fills them in before drawing it ([EditableTextField]):
 * its value (or the [textFieldState] that holds it), change handler, label (a string resource),
 * icons, input check ([inputHandler]: whether a typed value is taken) and its error line
 * ([TextFieldSupportingText]) with the error's descriptions and test tags.
 */
class LabeledTextField(var value: String = "") {
    var textFieldState: TextFieldState? = null
    var onValueChange: (String) -> Unit = {}
    var modifier: Modifier = Modifier
    var labelRes: Int = 0
    var automationTag: String = ""
    var leadingIcon: (@Composable () -> Unit)? = null
    var trailingIcon: (@Composable () -> Unit)? = null
    var visualTransformation: VisualTransformation = VisualTransformation.None
    /** How the number shows: 0 in clear, 1 masked, 2 with no visibility toggle. */
    var displayMode: Int = 0
    var inputHandler: ((String) -> Boolean)? = null
    var layoutMode: Int = 0
    var isEditable: Boolean = true
    var isError: Boolean = false
    var errorVisible: Boolean = false
    var singleLine: Boolean = false
    var errorMessage: String = ""
    var errorDescription: String = ""
    var errorTestTag: String = ""
    var errorIconDescription: String = ""
    var errorIconTestTag: String = ""
    var keyboardOptions: KeyboardOptions = KeyboardOptions.Default
    var colors: TextFieldColors? = null
}

/** An outlined text field drawn from [field]; a value its [LabeledTextField.inputHandler] refuses is not taken. */
@Composable
fun EditableTextField(field: LabeledTextField) {
    val state = field.textFieldState
    val onChange: (String) -> Unit = { typed ->
        if (field.inputHandler?.invoke(typed) != false) {
            state?.setTextAndPlaceCursorAtEnd(typed)
            field.onValueChange(typed)
        }
    }
    val label: (@Composable () -> Unit)? = if (field.labelRes != 0) ({ Text(stringResource(field.labelRes)) }) else null
    OutlinedTextField(
        value = state?.text?.toString() ?: field.value,
        onValueChange = onChange,
        modifier = field.modifier,
        readOnly = !field.isEditable,
        label = label,
        leadingIcon = field.leadingIcon,
        trailingIcon = field.trailingIcon,
        isError = field.isError,
        visualTransformation = field.visualTransformation,
        keyboardOptions = field.keyboardOptions,
        singleLine = field.singleLine,
        colors = field.colors ?: OutlinedTextFieldDefaults.colors(),
    )
}

/** The field of [field] as a row's content: [EditableTextField]. */
@Composable
fun EditableTextFieldContent(field: LabeledTextField) = EditableTextField(field)

/** The error line under [field], while its error shows. */
@Composable
fun TextFieldSupportingText(field: LabeledTextField) {
    if (field.errorVisible) {
        Text(
            field.errorMessage,
            Modifier.semantics { contentDescription = field.errorDescription }.testTag(field.errorTestTag),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** A link's settings: its text, modifier and style ([TextButtonWithContent]). */
class TextLinkModel {
    var text: String = ""
    var modifier: Modifier = Modifier
    var style: TextStyle = TextStyle.Default
}

/** A text link drawn from [link]; it opens nothing of its own. */
@Composable
fun TextButtonWithContent(link: TextLinkModel) {
    TextButton(onClick = {}, modifier = link.modifier) { Text(link.text, style = link.style) }
}
