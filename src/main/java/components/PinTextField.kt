package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import com.galberio.mobile.android.core.model.InputWrapper
import theme.isDarkTheme

/**
 * One box of a PIN code: a single line holding the box's digit, centred, with the error colour
 * while the input carries an error. The keyboard's action calls onImeAction.
 */
@Composable
fun PinTextField(
    modifier: Modifier = Modifier,
    value: InputWrapper,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    label: String? = null,
    onValueChange: (String) -> Unit,
    onImeAction: () -> Unit = {}
) {
    val dark = isDarkTheme()
    OutlinedTextField(
        value = value.value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label?.let { { Text(it) } },
        isError = value.errorId != null,
        singleLine = true,
        textStyle = TextStyle(textAlign = TextAlign.Center),
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onAny = { onImeAction() }),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = if (dark) AppColors.White else AppColors.TextPrimary,
            unfocusedTextColor = if (dark) AppColors.White else AppColors.TextPrimary,
            focusedBorderColor = if (dark) AppColors.AccentDark else AppColors.Accent,
            unfocusedBorderColor = if (dark) AppColors.borderDark else AppColors.borderLight,
            errorBorderColor = if (dark) AppColors.ErrorDark else AppColors.ErrorLight
        )
    )
}
