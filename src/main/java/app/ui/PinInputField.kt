package app.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.LocalTextStyle
import com.galberio.mobile.android.core.model.InputWrapper

/**
 * A one-line box of an [inputWrapper]'s text, shown as an error while the wrapper holds an error id;
 * the keyboard's action key runs [onImeKeyAction]. The e-mail PIN's boxes are these.
 */
@Composable
fun InputField(
    modifier: Modifier,
    inputWrapper: InputWrapper,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation?,
    onValueChange: (String) -> Unit,
    onImeKeyAction: () -> Unit,
) {
    OutlinedTextField(
        value = inputWrapper.value,
        onValueChange = onValueChange,
        modifier = modifier,
        isError = inputWrapper.errorId != null,
        singleLine = true,
        textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onAny = { onImeKeyAction() }),
    )
}
