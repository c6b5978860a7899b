package fieldui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.ui.TextField
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import fieldconfig.AddressFieldConfig

/**
 * A field of the ship address form: the app's text field ([TextField]) with the [config]'s value
 * and error, labelled by [labelResId], with an optional [trailingIcon]; a read-only config draws it disabled.
 */
@Composable
fun AddressInputField(
    config: AddressFieldConfig,
    labelResId: Int,
    trailingIcon: Painter?,
    onValueChange: (String) -> Unit,
    onTrailingIconClick: () -> Unit,
    onClearClick: () -> Unit,
    onImeAction: () -> Unit,
) {
    TextField(
        TextFieldConfig(
            modifier = config.modifier,
            inputWrapper = InputWrapper(config.value, config.errorId),
            labelResId = labelResId,
            keyboardOptions = config.keyboardOptions,
            onValueChange = onValueChange,
            onTrailingIconClicked = onTrailingIconClick,
            onClearIconClicked = onClearClick,
            trailingIcon = trailingIcon,
            maxLength = if (config.maxLength > 0) config.maxLength else Int.MAX_VALUE,
            onImeAction = onImeAction,
            cntDesc = config.placeholder,
            enabled = !config.readOnly,
            testTag = config.testTag,
            errorMessageTestTag = config.supportingTestTag ?: "",
            showHidepwdIconTestTag = config.iconTestTag ?: "",
        ),
        // The field shows the form's value on every recomposition (a prefilled or cleared value too).
        enabled = true
    )
}
