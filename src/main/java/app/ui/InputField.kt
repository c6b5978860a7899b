/*
 * Composable single-line text field in a centred titleLarge style, seeded from an InputWrapper and
 * shown in the error state whenever the wrapper carries an error. Edits go through
 * DigitsOnlyFilter, which is given the local text state and the caller's onValueChange, and every
 * keyboard action runs the same handler built from onImeKeyAction.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import app.ui.noop.NoOpActionByKind
import app.actions.SavedCardSelectionHandler
import app.ui.theme2.AppColors
import com.galberio.mobile.android.core.model.InputWrapper

@Composable
fun TextInputField(
    modifier: Modifier,
    inputWrapper: InputWrapper,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (TextFieldValue) -> Unit,
    onImeKeyAction: () -> Unit
) {
    val length = inputWrapper.value.length;
    // Remembered without keys, so later changes to inputWrapper.value don't replace the local
    // text; the cursor starts at the end, e.g. value "1234" gives TextRange(4, 4).
    val textState = remember { mutableStateOf(TextFieldValue(text = inputWrapper.value, selection = TextRange(length, length))) };

    Column(
        modifier = modifier
    ) {
        var finalModifier: Modifier = Modifier;
        // The selectable modifier is attached only while the field holds text; an empty field gets
        // the plain Modifier.
        if (textState.value.text.length > 0) {
            val noOpHandler = remember { NoOpActionByKind(1) };
            finalModifier = Modifier.selectable(selected = false, onClick = noOpHandler as () -> Unit);
        }

        val value = textState.value;
        val colors = TextFieldDefaults.colors(errorIndicatorColor = AppColors.error);
        // Only the presence of an error matters here; its content isn't shown by this field.
        val isError = inputWrapper.error != null;
        val typography = MaterialTheme.typography;
        val textStyle = typography.titleLarge.copy(textAlign = TextAlign.Center);
        // Keyed on onImeKeyAction so that a new callback builds a new handler instead of leaving a
        // stale one; the same handler fills all six KeyboardActions slots (done, go, next,
        // previous, search, send).
        val actionHandler = remember(onImeKeyAction) { SavedCardSelectionHandler(onImeKeyAction, 1) };

        // The visualTransformation parameter is applied to the field.
        TextField(
            value = value,
            onValueChange = remember(onValueChange) { DigitsOnlyFilter(textState, onValueChange) },
            modifier = finalModifier,
            textStyle = textStyle,
            label = null,
            placeholder = null,
            leadingIcon = null,
            trailingIcon = null,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(actionHandler, actionHandler, actionHandler, actionHandler, actionHandler, actionHandler),
            singleLine = true,
            interactionSource = null,
            colors = colors
        );
    }
}
