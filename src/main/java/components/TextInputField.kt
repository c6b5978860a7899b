package components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galberio.mobile.android.core.model.InputWrapper

/** One box of a PIN code, as the PIN screens name its value ([PinTextField]). */
@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    input: InputWrapper,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit,
    onImeAction: () -> Unit = {},
) {
    PinTextField(modifier = modifier, value = input, keyboardOptions = keyboardOptions, onValueChange = onValueChange, onImeAction = onImeAction)
}
