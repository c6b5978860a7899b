/*
 * Renders a read-only dropdown for choosing a LeaveAt option and sends each choice to
 * SysaTorViewModel. On every recomposition, LeaveAtDropdown reads the selected description, code,
 * changed flag and error message from the view model's state. It builds the option list and keeps
 * the menu's expanded flag and the measured field width. SelectedOptionField draws the anchor
 * field, LeaveAtOption draws each menu row, and SelectionIndicator draws the trailing icon. The
 * code "00" marks the no-selection entry, which is shown with a localized string instead of its
 * description.
 */
package app.brineren

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.preferences.brineren.model.LeaveAt
import palette.AccentColor
import palette.DarkTextColor
import palette.ErrorColor
import palette.IconDarkThemeColor
import palette.IconLightThemeColor
import palette.LightColor
import theme.isDarkTheme
import app.support.joinWithUnderscore as accessibilityId
import app.support.accessibilityText
import app.support.automationTag as withTestTag
import sysator.SysaTorViewModel

/**
 * Clicking the anchor toggles expanded, and both choosing an option and dismissing the menu set it
 * back to false, so the menu closes after every selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeaveAtDropdown(
    leaveAtOptions: HashSet<LeaveAt>,
    viewModel: SysaTorViewModel,
    placeholder: String
) {
    var expanded by remember { mutableStateOf(false) }
    val currentText = viewModel.selectedDescription.value
    // An empty description falls back to the placeholder, so "" shows the placeholder while any
    // other text shows as is.
    var selectedOptionText = if (currentText.isEmpty()) {
        placeholder
    } else {
        currentText
    }
    val selectedCode = viewModel.selectedCode.value
    val changed = viewModel.isChanged.value
    val errorMessage = viewModel.errorMessage.value

    // Convert set to list, drop the "OO" entry and add the "no selection" option
    val options = leaveAtOptions.toMutableList()
    options.removeAll { it.code == "OO" }
    // It is appended last, so the no-selection entry always sits at the bottom of the menu. The
    // order of the other entries comes from iterating the HashSet, which has no fixed order.
    options.add(LeaveAt("00", "None Selected"))

    val dropdownDescription = accessibilityText(stringResource(2131823686))
    // Holds the box's width in pixels. onGloballyPositioned writes it after each layout, and the
    // menu width below reads it.
    val textFieldWidth = remember { mutableIntStateOf(0) }

    // onGloballyPositioned comes before padding in the chain, so the measured width includes the
    // start and end padding.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = k_2.c(Modifier)
            .fillMaxWidth(1f)
            .onGloballyPositioned { textFieldWidth.intValue = it.size.width }
            .padding(
                start = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165318)
            )
            .semantics { contentDescription = dropdownDescription }
            .withTestTag(stringResource(2131826272), stringResource(2131823687))
    ) {
        // Focus is tracked separately from the menu and passed as the field's expanded argument,
        // so border width and colour follow focus. The menu's own expanded flag goes in as enabled
        // and only chooses the trailing icon.
        var isFocused by remember { mutableStateOf(false) }
        SelectedOptionField(
            expanded = isFocused,
            selectedOptionText = selectedOptionText,
            viewModel = viewModel,
            visible = errorMessage != null,
            changed = changed,
            selectedCode = selectedCode,
            enabled = expanded,
            onFocusChange = { isFocused = it }
        )

        // The menu is as wide as the measured field, minus a fixed inset
        val menuWidth = with(LocalDensity.current) { textFieldWidth.intValue.toDp() } -
            dimensionResource(2131165378)
        // Both themes lay a translucent colour over AccentColor at 8% alpha: dark theme uses
        // AccentColor at 41% on top, and light theme uses LightColor at 29%.
        val menuBackground = if (isDarkTheme()) {
            AccentColor.copy(alpha = 0.41f).compositeOver(AccentColor.copy(alpha = 0.08f))
        } else {
            LightColor.copy(alpha = 0.29f).compositeOver(AccentColor.copy(alpha = 0.08f))
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = k_2.c(Modifier)
                .width(menuWidth)
                .background(menuBackground, RectangleShape)
        ) {
            // Each click passes the option and the placeholder to the view model, and the text
            // shown next comes from the view model's state on recomposition.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { LeaveAtOption(option) },
                    onClick = {
                        selectedOptionText = option.description
                        viewModel.onLeaveAtSelected(option, placeholder)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Draws the anchor text field. Its text comes only from the caller's selectedOptionText and
 * selectedCode, because the field is disabled and read-only.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.SelectedOptionField(
    expanded: Boolean,
    selectedOptionText: String,
    viewModel: SysaTorViewModel,
    visible: Boolean,
    changed: Boolean,
    selectedCode: String,
    enabled: Boolean,
    onFocusChange: (Boolean) -> Unit
) {
    val fieldDescription = accessibilityText(stringResource(2131823686) + " " + selectedOptionText)
    // Code "00" shows the shared no-selection string in place of the passed text, the same rule
    // LeaveAtOption uses for menu rows.
    val displayText = if (selectedCode == "00") {
        stringResource(2131824401)
    } else {
        selectedOptionText
    }

    val borderWidth = if (expanded) dimensionResource(2131165397) else dimensionResource(2131166000)
    // An error takes priority over focus: when visible is set, the border is ErrorColor whatever
    // the focus. Otherwise the border is primary when focused and outline when not.
    val unfocusedborderColor = if (visible) {
        ErrorColor
    } else if (expanded) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline

    // menuAnchor marks this field as the element the ExposedDropdownMenuBox positions its menu
    // against.
    val fieldModifier = k_2.c(Modifier)
        .fillMaxWidth(1f)
        .border(borderWidth, unfocusedborderColor, RoundedCornerShape(3))
        .menuAnchor()
        .onFocusChanged { onFocusChange(it.isFocused) }
        .semantics { }
        .withTestTag(stringResource(2131826272), stringResource(2131825650))

    val disabledLabelColor = MaterialTheme.colorScheme.primary.copy(alpha = 1f)
    // The field is always disabled, so the disabled text and label colours are the ones actually
    // shown, both primary at full alpha. The container is transparent in dark theme and LightColor
    // in light theme while focused or unfocused. The indicator is transparent in every state.
    val colors = TextFieldDefaults.colors().copy(
        disabledTextColor = MaterialTheme.colorScheme.primary.copy(alpha = 1f),
        focusedContainerColor = if (isDarkTheme()) Color.Transparent else LightColor,
        unfocusedContainerColor = if (isDarkTheme()) Color.Transparent else LightColor,
        disabledContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        disabledLabelColor = disabledLabelColor,
        errorLabelColor = ErrorColor
    )

    // enabled = false keeps the field from taking input, yet isError still switches the label to
    // ErrorColor when an error message exists.
    TextField(
        value = displayText,
        onValueChange = { viewModel.updateLeaveAt(selectedCode, changed) },
        modifier = fieldModifier,
        enabled = false,
        readOnly = true,
        label = { Text(stringResource(2131823686)) },
        trailingIcon = { SelectionIndicator(enabled, visible) },
        isError = visible,
        colors = colors
    )
}

/**
 * Draws one menu row. The accessibility description always uses the option's raw description, even
 * for "00", while the visible text swaps in the no-selection string.
 */
@Composable
fun LeaveAtOption(selectionOption: LeaveAt) {
    Column {
        val description = accessibilityText(stringResource(2131824520) + ": " + selectionOption.description)
        val displayText = if (selectionOption.code != "00") {
            selectionOption.description
        } else {
            stringResource(2131824401)
        }
        val textColor = if (isDarkTheme()) LightColor else DarkTextColor

        // The test tag joins a string resource with the option code, so each row gets a tag keyed
        // by its code.
        Text(
            text = displayText,
            modifier = Modifier.lanvoTroWhitelist()
                .semantics { contentDescription = description }
                .withTestTag(
                    stringResource(2131826271),
                    accessibilityId(stringResource(2131820546), selectionOption.code)
                ),
            color = textColor,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Draws the trailing icon, where selected picks the image, the description text and the click
 * label. isError overrides the theme-dependent tint with ErrorColor. The click handler is empty,
 * so the clickable modifier only adds the label and the button role.
 */
@Composable
fun SelectionIndicator(
    selected: Boolean,
    isError: Boolean
) {
    val description = accessibilityText(
        if (selected) stringResource(2131826576)
        else stringResource(2131822576)
    )
    val stateDescription = if (selected) stringResource(2131822002)
    else stringResource(2131823024)
    val icon = painterResource(
        if (selected) 2131231329
        else 2131231327
    )
    val tint = if (isError) {
        ErrorColor
    } else if (isDarkTheme()) IconDarkThemeColor else IconLightThemeColor

    Icon(
        painter = icon,
        contentDescription = null,
        modifier = k_2.c(Modifier)
            .clickable(
                onClickLabel = stateDescription,
                role = Role.Button,
                onClick = { }
            )
            .padding(end = dimensionResource(2131165428))
            .semantics { }
            .withTestTag(stringResource(2131826252), stringResource(2131822414)),
        tint = tint
    )
}
