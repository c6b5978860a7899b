/*
 * Two composables wrap OutlinedTextField and take most of their settings from a
 * CodeTextFieldExtraParams bundle. Both pass each text change straight to the caller's
 * onValueChange and send every IME action to onImeKeyAction. Neither shows an error state, prefix,
 * suffix or leading icon. ClaimInputField allows several lines, shows a string-resource label and
 * an optional placeholder, and builds its trailing icon with TextFieldComposables.TrailingIconRow.
 * ClaimTextField is single-line, has no placeholder, and hands its label and trailing content to
 * other composables. The text is controlled by the caller: the field shows only what the caller
 * passes back in value.
 */
package app.synorio

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.h5_2
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.v7_2
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import app.address5.AddressTrailingIconExtraParams
import app.ui.CodeTextFieldExtraParams
import app.ui.theme2.AppColors
import app.ui2.TextFieldComposables
import theme.DarkThemeChecker

@Composable
fun ClaimInputField(
    modifier: Modifier,
    value: String,
    labelRes: Int,
    onValueChange: (String) -> Unit,

    extraParams: CodeTextFieldExtraParams
) {
    // Everything except value, the label and the change callback comes from extraParams, so
    // callers change the field's behaviour by building a different params object.
    val visualTransformation: VisualTransformation = extraParams.visualTransformation
    val enabled: Boolean = extraParams.enabled
    val onImeKeyAction: () -> Unit = extraParams.onImeKeyAction
    val placeholderText: String? = extraParams.placeholderText
    val clearIconEnabled: Boolean = extraParams.clearIconEnabled
    val onClearIconClicked: (() -> Unit)? = extraParams.onClearIconClicked
    val trailingIcon = extraParams.trailingIcon
    val onTrailingIconClicked: (() -> Unit)? = extraParams.onTrailingIconClicked
    val cntDesc: String? = extraParams.cntDesc
    val testTag: String = extraParams.testTag
    val keyboardOptions: KeyboardOptions = extraParams.keyboardOptions


    val leadingIcon: (@Composable () -> Unit)? = null

    // onAny fires for every IME action, so one callback covers whichever action keyboardOptions
    // sets, such as Done or Next.
    val keyboardActions: KeyboardActions = KeyboardActions(
        onAny = {
            onImeKeyAction()
        }
    )

    // Text and placeholder turn white when DarkThemeChecker reports a dark theme and use
    // AppColors.TextPrimary otherwise. The cursor and focused label take the accent colour.
    val colors: TextFieldColors = v7_2.d(
        cursorColor = AppColors.Accent,
        textColor = if (DarkThemeChecker.isDarkTheme()) Color.White else AppColors.TextPrimary,
        placeholderColor = if (DarkThemeChecker.isDarkTheme()) Color.White else AppColors.TextPrimary,
        focusedLabelColor = AppColors.Accent,
    )

    // The text is not filtered here. If the caller does not feed the new text back as value, the
    // field keeps showing the old text.
    val setValue: (String) -> Unit = { text ->
        onValueChange(text)
    }

    // The label is resolved from labelRes on each composition and always drawn at 12sp.
    val label: @Composable () -> Unit = { Text(stringResource(labelRes), fontSize = 12.sp) }
    // A null placeholderText keeps the slot but draws nothing.
    val placeholder: @Composable () -> Unit = {
        if (placeholderText != null) {
            Text(placeholderText)
        }
    }
    // readOnly and isError are fixed to false, so errors cannot be shown through this field. The
    // trailing row gets only clearIconEnabled in its extra params, with no password-toggle
    // description and no clear event. singleLine is false, so long input wraps.
    OutlinedTextField(
        value = value,
        onValueChange = setValue,
        modifier = modifier,
        enabled = enabled,
        readOnly = false,
        isError = false,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon =  { TextFieldComposables.TrailingIconRow(
            trailingIcon = trailingIcon,
            onTrailingIconClicked = onTrailingIconClicked,
            onClearIconClicked = onClearIconClicked,
            value = value,
            cntDesc = cntDesc,
            showHidePwdIconCntDesc = null,
            extraParams = AddressTrailingIconExtraParams(
                enabled = clearIconEnabled
            ),
            testTag = testTag,
            onClearEvent = null
        )},
        prefix = null,
        suffix = null,
        supportingText = null,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = false,
        colors = colors
    )

}


/**
 * This single-line counterpart reads the same params bundle. It also reads showHidePwdIconCntDesc
 * and ignores placeholderText.
 */
@Composable
fun ClaimTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    params: CodeTextFieldExtraParams
) {
    val visualTransformation: VisualTransformation = params.visualTransformation
    val keyboardOptions: KeyboardOptions = params.keyboardOptions
    val enabled: Boolean = params.enabled
    val onImeKeyAction: () -> Unit = params.onImeKeyAction
    val onTrailingIconClicked: (() -> Unit)? = params.onTrailingIconClicked
    val onClearIconClicked: (() -> Unit)? = params.onClearIconClicked
    val trailingIcon = params.trailingIcon
    val cntDesc: String? = params.cntDesc
    val showHidePwdIconCntDesc: String? = params.showHidePwdIconCntDesc
    val clearIconEnabled: Boolean = params.clearIconEnabled
    val testTag: String = params.testTag

    // With a single line, the Enter key triggers the IME action instead of inserting a newline, so
    // onImeKeyAction runs.
    val isSingleLine: Boolean = true

    val actions: KeyboardActions = KeyboardActions(
        onAny = {
            onImeKeyAction()
        }
    )

    // The colours follow the same dark-theme rule as ClaimInputField and add an accent border when
    // focused.
    val colors: TextFieldColors = h5_2.d(
        cursorColor = AppColors.Accent,
        textColor = if (DarkThemeChecker.isDarkTheme()) Color.White else AppColors.TextPrimary,
        placeholderColor = if (DarkThemeChecker.isDarkTheme()) Color.White else AppColors.TextPrimary,
        focusedLabelColor = AppColors.Accent,
        focusedBorderColor = AppColors.Accent,
    )


    val setValue: (String) -> Unit = { text ->
        onValueChange(text)
    }


    val leadingIcon: (@Composable () -> Unit)? = null

    val labelText: @Composable () -> Unit = { LabelTextComposable() }
    // The lambda captures this composition's value and icon settings, so the trailing row is
    // rebuilt with the current text on every recomposition.
    val trailingIconPlaceHolder: @Composable () -> Unit = {

        ActionRowComposable(
            clearIconEnabled = clearIconEnabled,
            trailingIcon = trailingIcon,
            onTrailingIconClicked = onTrailingIconClicked,
            onClearIconClicked = onClearIconClicked,
            value = value,
            cntDesc = cntDesc,
            showHidePwdIconCntDesc = showHidePwdIconCntDesc,
            testTag = testTag,
        )
    }


    // The placeholder is null here, so any placeholderText in params has no effect on this field.
    OutlinedTextField(
        value = value,
        onValueChange = setValue,
        modifier = modifier,
        enabled = enabled,
        readOnly = false,
        isError = false,
        label = labelText,
        placeholder = null,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIconPlaceHolder,
        prefix = null,
        suffix = null,
        supportingText = null,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = actions,
        singleLine = isSingleLine,
        colors = colors
    )



}
