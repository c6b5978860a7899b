/*
 * Renders an editable suffix text field that anchors an exposed dropdown menu, with a trailing
 * status icon. SuffixField keeps three saved flags, builds a ComposeLabel configuration from them
 * and hands it to ConfigTextField as its last step. Typed text goes out through the value-change
 * callback into the caller's suffix state. Focus events go into isFieldActive, which sets the
 * border on the next recomposition. StatusIndicator reads two of the flags to choose its drawable
 * and tint.
 */
package app.household3

import androidx.compose.ui.focus.onFocusChanged

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.h5_2
import androidx.compose.material3.ExposedDropdownMenuBoxScope as r3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.support.AutomationStrings
import app.forms.FieldComposables.EditableTextField as ConfigTextField
import app.forms.TextFieldSemantics
import app.ui.state.ComposeLabel
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import createclaim.ui.ComposerStateHelper
import createclaim.ui.resolveString
import unnamed.ComposeTestTags

/**
 * Single-line text field bound to [suffix], with a trailing [StatusIndicator].
 * The border follows the focus state; the field is disabled once it is no longer editable.
 */
@Composable
fun r3_2.SuffixField(suffix: MutableState<String>) {
    // These flags are held with rememberSaveable, so they survive configuration changes as well as
    // recomposition.
    val isFieldActive: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
    val isEditable: MutableState<Boolean> = rememberSaveable { mutableStateOf(true) }
    val hasValidationError: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
    val isAddressSelected = AutomationStrings.joinWithUnderscore("")
    val errorClearingHandler = resolveString(2131826272, -1585277966, stringResource(2131824220))
    // The label is rebuilt on every recomposition from the current suffix.value, so the field
    // shows what the caller's state holds and the caller owns that state.
    val ComposeLabel = ComposeLabel(suffix.value, 6)
    ComposeLabel.setOnValueChange { updatedValue: String ->
        suffix.value = updatedValue
    }
    val modifier = V0_2.e(Modifier, 1.0f)
    val borderWidth = if (isFieldActive.value) dimensionResource(2131165397) else dimensionResource(2131166000)
    // The checks run in order. An editable field gets the accent colour whatever its focus, so the
    // primary colour applies only when the field is not editable and is focused. Otherwise the
    // border is onSurface at 40% alpha. Example: not editable and focused gives primary at full
    // alpha.
    val borderColor = if (isEditable.value) {
        AppColors.accent
    } else if (isFieldActive.value) {
        MaterialTheme.colorScheme.primary.copy(alpha = 1.0f)
    } else {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
    }
    // menuAnchor is reachable only through the r3_2 receiver, so SuffixField must be called inside
    // that dropdown box scope.
    val modifierWithBorder = modifier.border(borderWidth, borderColor, RectangleShape).menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
    // Writing the focus flag here causes the recomposition that switches the border width and
    // colour above.
    val modifierWithFocus = modifierWithBorder.onFocusChanged { event ->
        isFieldActive.value = event.isFocused
    }
    val modifierWithSemantics = modifierWithFocus.testTag(errorClearingHandler)
    val finalModifier = modifierWithSemantics.semantics(
        mergeDescendants = false,
        properties = TextFieldSemantics(ComposeLabel, isAddressSelected)
    )
    ComposeLabel.setModifier(finalModifier)
    ComposeLabel.shape = RoundedCornerShape(5)
    ComposeLabel.singleLine = true
    ComposeLabel.resourceId = 2131826278
    ComposeLabel.placeholder = {
        StatusIndicator(hasValidationError.value, isEditable.value)
    }
    ComposeLabel.fieldColors = h5_2.d(
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, AppColors.accent, 0L
    )
    ComposeLabel.enabled = isEditable.value
    // The field is rendered last, after every property above has been assigned.
    ConfigTextField(ComposeLabel)
}

/**
 * Trailing status icon. The drawable depends on [checkState]; the tint is the accent colour
 * while [isActive], otherwise a theme-dependent neutral colour.
 */
@Composable
fun StatusIndicator(checkState: Boolean, isActive: Boolean) {
    val statusDescription = AutomationStrings.joinWithUnderscore(stringResource(2131826269))
    val defaultIcon = if (checkState) painterResource(2131231329) else painterResource(2131231327)
    // Active status takes priority over the theme: the accent tint is used whenever isActive is
    // true, and the dark or light neutral colour is used only otherwise.
    val iconColor = if (isActive) {
        AppColors.accent
    } else if (DarkThemeChecker.isDarkTheme()) {
        AppColors.iconDark
    } else {
        AppColors.iconLight
    }
    // Only the third of the four padding values is non-zero, and it comes from a dimension
    // resource.
    val padding = D0_2.j(
        Modifier,
        0f,
        0f,
        dimensionResource(2131165428).value,
        0f,
        11
    )
    // statusDescription is passed as the content description, and the test-tag helper receives the
    // padding modifier.
    Icon(
        defaultIcon,
        statusDescription,
        ComposeTestTags.withTestTag(2131826252, stringResource(2131826248), padding),
        iconColor
    )
}
