package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.clickable
import app.address5.AddressTextFieldExtraParams
import app.support.AddressLabelResources
import app.ui.theme2.AppColors
import app.viewmodel.AddressFormViewModel
import coil3.compose.k_2
import com.galberio.mobile.android.R
import theme.isDarkTheme as isDark

/**
 * One field of the address form: [params]' value under the label [labelId], its error below it, a
 * clear icon while it holds text. Each IME action goes to [onImeAction], then the keyboard's own
 * action (the next field, or done).
 */
@Composable
fun AddressTextField(
    params: AddressTextFieldExtraParams,
    labelId: Int,
    visualTransformation: VisualTransformation?,
    onValueChange: (String) -> Unit,
    onTrailingIconClicked: () -> Unit,
    onClearIconClicked: () -> Unit,
    onImeAction: () -> Unit,
) {
    val errorId = params.errorId
    Column {
        OutlinedTextField(
            value = params.value,
            onValueChange = { if (!params.isMaxLengthRequired || it.length <= params.maxLength) onValueChange(it) },
            modifier = params.modifier.testTag(params.testTag),
            readOnly = !params.enabledValue,
            label = { Text(stringResource(labelId)) },
            isError = errorId != null,
            keyboardOptions = params.keyboardOptions,
            keyboardActions = KeyboardActions { onImeAction(); defaultKeyboardAction(params.keyboardOptions.imeAction) },
            visualTransformation = visualTransformation ?: VisualTransformation.None,
            singleLine = true,
            trailingIcon = if (params.value.isNotEmpty() && params.enabledValue && params.isTrailingIcon) {
                {
                    Icon(
                        painterResource(2131231351), contentDescription = params.cntDesc,
                        tint = if (isDark()) AppColors.iconDark else AppColors.iconLight,
                        modifier = Modifier.clickable { onClearIconClicked() }.testTag(params.errorIconTestTag),
                    )
                }
            } else null,
        )
        errorId?.let { AddressErrorText(it, params.errorMessageContentDescription, params.errorMessageTestTag) }
    }
}

@Composable
private fun AddressErrorText(errorId: Int, description: String, tag: String) {
    Text(
        text = stringResource(errorId),
        style = MaterialTheme.typography.bodySmall,
        color = if (isDark()) AppColors.errorDark else AppColors.errorLight,
        modifier = k_2.c(Modifier).padding(top = dimensionResource(2131165394))
            .semantics { if (description.isNotEmpty()) contentDescription = description }.testTag(tag),
    )
}

/** The service's error about the address (its code's message), under the form, while there is one. */
@Composable
fun ErrorMsgAddressText(viewModel: AddressFormViewModel) {
    val message = viewModel.errorCode?.let { AddressLabelResources.postalCodeLabelResource(it) } ?: return
    AddressErrorText(message, "", stringResource(R.string.error))
}
