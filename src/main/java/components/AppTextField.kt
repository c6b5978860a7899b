package components

import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import widgets.TextFieldConfig

/** Draws the text field that [config] describes; text past its maximum length is not taken. */
@Composable
fun AppTextField(config: TextFieldConfig) {
    TextField(
        value = config.value,
        onValueChange = { if (config.maxLength < 0 || it.length <= config.maxLength) config.onValueChange(it) },
        modifier = config.modifier,
        enabled = config.enabled,
        label = if (config.labelRes != 0) ({ Text(stringResource(config.labelRes)) }) else null,
        leadingIcon = config.leadingIcon,
        trailingIcon = config.trailingIcon,
        isError = config.isError,
        keyboardOptions = config.keyboardOptions,
        keyboardActions = config.keyboardActions,
        singleLine = config.singleLine,
        colors = config.colors ?: TextFieldDefaults.colors(),
    )
}
