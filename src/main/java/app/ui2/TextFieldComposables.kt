/*
 * Builds a single-line outlined text field whose value, enabled state, error display and trailing
 * icons all come from an AddressTextFieldExtraParams bundle. TextFieldContent draws the field with
 * an animated error row below it. Its trailing slot is TrailingIconRow, which shows an optional
 * caller icon through TrailingIconSlot and PasswordToggleIcon, then a clear icon. Callbacks are
 * only forwarded, so the caller owns the text and must pass updated values back in. Error, icon
 * and container colors switch on isDark.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.theme2.AppColors
import app.address5.AddressTextFieldExtraParams
import app.address5.AddressTrailingIconExtraParams
import theme.isDarkTheme as isDark
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R

/**
 * Each edit goes to onValueChange without being stored here. Every IME action (Done, Next, Search
 * and others) calls onImeKeyAction through KeyboardActions onAny. A masking visualTransformation
 * changes only what is drawn, not the string passed to onValueChange.
 */
@Composable
fun TextFieldContent(
    extra: AddressTextFieldExtraParams,
    labelId: Int,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit,
    onTrailingIconClicked: () -> Unit,
    onClearIconClicked: () -> Unit,
    onImeKeyAction: () -> Unit
) {
    // A non-null errorId is the only error signal. It turns on isError styling, shows the row
    // below, and names the string resource to display.
    val errorId: Int? = extra.errorId
    Column {
        // The clear icon checks extra.value, not the fallback text. With value "" and wrapper
        // "abc", the field shows "abc" but no clear icon appears. In dark theme all four container
        // colors are transparent; in light theme they all use fieldBackgroundLight.
        OutlinedTextField(
            modifier = k_2.c(extra.modifier),
            // Falls back to the wrapper's text while the field value is empty
            value = extra.value.ifEmpty { extra.inputWrapper.value },
            enabled = extra.enabledValue,
            colors = OutlinedTextFieldDefaults.colors(
                errorBorderColor = if (isDark()) AppColors.errorDark else AppColors.errorLight,
                errorCursorColor = if (isDark()) AppColors.errorDark else AppColors.errorLight,
                errorLabelColor = if (isDark()) AppColors.errorDark else AppColors.errorLight,
                disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledBorderColor = MaterialTheme.colorScheme.outline,
                focusedContainerColor = if (isDark()) Color.Transparent else AppColors.fieldBackgroundLight,
                unfocusedContainerColor = if (isDark()) Color.Transparent else AppColors.fieldBackgroundLight,
                errorContainerColor = if (isDark()) Color.Transparent else AppColors.fieldBackgroundLight,
                disabledContainerColor = if (isDark()) Color.Transparent else AppColors.fieldBackgroundLight,
            ),
            isError = errorId != null,
            keyboardOptions = extra.keyboardOptions,
            keyboardActions = KeyboardActions(onAny = { onImeKeyAction() }),
            onValueChange = { newValue -> onValueChange(newValue) },
            label = { Text(text = stringResource(id = labelId)) },
            trailingIcon = {
                TrailingIconRow(
                    trailingIcon = extra.trailingIcon,
                    onTrailingIconClicked = onTrailingIconClicked,
                    onClearIconClicked = onClearIconClicked,
                    fieldValue = extra.value,
                    clearIconCntDesc = extra.clearIconCntDesc,
                    showHidePwdIconCntDesc = extra.showHidePwdIconCntDesc,
                    trailingIconExtraParams = extra.trailingIconExtraParams,
                    clearIconTestTag = extra.clearIconTestTag,
                    showHidePwdIconTestTag = extra.showHidePwdIconTestTag,
                )
            },
            visualTransformation = visualTransformation,
            singleLine = true,
        )
        // Shows the row only while errorId is non-null. Once it becomes null, the let below
        // produces nothing, so the exit animation collapses an empty row.
        AnimatedVisibility(visible = errorId != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                extra.errorId?.let { id ->
                    ErrorMessage(
                        errorId = id,
                        errorMessageContentDescription = extra.errorMessageContentDescription,
                        errorTextTestTag = extra.errorTextTestTag,
                        errorIconTestTag = extra.errorIconTestTag,
                    )
                }
            }
        }
    }
}

/**
 * Places the caller's trailing icon, if there is one, before the clear icon.
 */
@Composable
fun TrailingIconRow(
    trailingIcon: Painter?,
    onTrailingIconClicked: () -> Unit,
    onClearIconClicked: () -> Unit,
    fieldValue: String,
    clearIconCntDesc: String,
    showHidePwdIconCntDesc: String = "",
    trailingIconExtraParams: AddressTrailingIconExtraParams,
    clearIconTestTag: String,
    showHidePwdIconTestTag: String = "",
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (trailingIcon != null) {
            TrailingIconSlot(
                fieldValue, trailingIcon, showHidePwdIconCntDesc, showHidePwdIconTestTag, { onTrailingIconClicked() }
            )
        }

        // The clear icon needs non-empty text and enabled equal to true. For example, "a" with
        // true shows it, while "" or any value other than true hides it.
        if (fieldValue.isNotEmpty() && trailingIconExtraParams.enabled == true) {
        // Padding comes before clickable, so the end gap lies outside the tap target.
        Icon(
            painter = painterResource(id = 2131231351),
            contentDescription = clearIconCntDesc,
            tint = if (isDark()) AppColors.iconDark else AppColors.iconLight,
            modifier = Modifier
                .lanvoTroWhitelist()
                .padding(end = dimensionResource(id = 2131165428))
                .clickable { onClearIconClicked() }
                .testTag(clearIconTestTag))
        }
    }
}

/**
 * Emits the icon and text with no container of its own; they sit side by side only because
 * TextFieldContent calls this inside a Row.
 */
@Composable
fun ErrorMessage(
    errorId: Int,
    errorMessageContentDescription: String,
    errorTextTestTag: String,
    errorIconTestTag: String
) {
    // The icon always announces the generic error string, while the specific message comes from
    // the text below.
    Icon(
        painterResource(R.drawable.ic_warning_circle_line),
        contentDescription = stringResource(R.string.error),
        tint = if (isDark()) AppColors.errorDark else AppColors.errorLight,
        modifier = k_2.c(Modifier.testTag(errorIconTestTag))
    )

    Text(
        text = stringResource(id = errorId),
        style = MaterialTheme.typography.bodySmall,
        color = if (isDark()) AppColors.errorDark else AppColors.errorLight,
        modifier = Modifier
            .lanvoTroWhitelist()
            .padding(start = dimensionResource(id = 2131165394))
            .semantics {
                // Replaces the spoken text, so screen readers may hear different words from the
                // visible message.
                contentDescription = errorMessageContentDescription
            }
            .testTag(errorTextTestTag)
    )
}

/**
 * Draws the caller's painter as a tappable icon, with the same padding-then-clickable order as the
 * clear icon, so the end padding cannot be tapped.
 */
@Composable
fun PasswordToggleIcon(
    showHidePwdIconCntDesc: String,
    showHidePwdIconTestTag: String,
    trailingIcon: Painter,
    iconClick: () -> Unit
) {
    Icon(
        painter = trailingIcon,
        contentDescription = showHidePwdIconCntDesc,
        tint = if (isDark()) AppColors.iconDark else AppColors.iconLight,
        modifier = k_2.c(Modifier)
            .padding(end = dimensionResource(id = 2131165428))
            .clickable { iconClick() }
            .testTag(showHidePwdIconTestTag)
    )
}

/**
 * Forwards the painter, description, test tag and click callback to PasswordToggleIcon.
 */
@Composable
fun TrailingIconSlot(
    fieldValue: String,
    trailingIcon: Painter,
    showHidePwdIconCntDesc: String,
    showHidePwdIconTestTag: String,
    clickIcon: () -> Unit
) {

    PasswordToggleIcon(
        showHidePwdIconCntDesc = showHidePwdIconCntDesc,
        showHidePwdIconTestTag = showHidePwdIconTestTag,
        trailingIcon = trailingIcon,
        iconClick = { clickIcon() }
    )


}
