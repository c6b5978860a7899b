/*
 * Draws the leave-at picker for driver instructions. LeaveAtDropdown rebuilds the option list so
 * that exactly one "None Selected" entry sits first. It shows the current choice in a read-only
 * field and lists each option through LeaveAtOptionItem. Picking an option writes its value to
 * SysaTorViewModel, closes the menu and calls onItemClick. The view model's selected text,
 * selected id and error drive what the field shows and how its border looks. StatusIcon is a
 * separate icon whose drawable follows isEnabled and whose tint follows isPackageAttempted.
 */
package app.synorio

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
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
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.tracking.trackingdetails.model.LeaveAtOption
import sysator.SysaTorViewModel
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

//function to compose the text in the dropdown options using mutliple parts of leaveAtOption
@Composable
fun LeaveAtOptionItem(
    selectionOption: LeaveAtOption,
) {
    // The accessibility hint is built from the raw option value, so even the sentinel entry keeps
    // its stored text here while its visible text is localized.
    val accessibilityHint = AutomationStrings.joinWithUnderscore(selectionOption.value)
    // "00" is the id of the "None Selected" entry
    val viewValue = if(selectionOption.id != "00")
        selectionOption.value else{
            stringResource(id = R.string.no_selection_option)
        }
    // Text color flips with the theme so it stays readable against the menu background chosen in
    // LeaveAtDropdown.
    val txtColor = if (DarkThemeChecker.isDarkTheme()) AppColors.lightNeutral else AppColors.darkNeutral
    Text(
        text = viewValue,
        color = txtColor,
        fontWeight = FontWeight.Normal,
        modifier = Modifier
            .semantics {
                o1.E_2.i(accessibilityHint, this)
            }
            .withTestTag(
                tagKey = stringResource(id = R.string.test_tag_key_text),
                automationTag = AutomationStrings.joinWithUnderscore(
                    stringResource(id = R.string.text_view_item),
                    selectionOption.id
                )
            )
    )
}

// function to list the dropdown leave at options
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeaveAtDropdown(
    options: List<LeaveAtOption>,
    viewModel: SysaTorViewModel,
    leaveAtValue: String,
    onItemClick: () -> Unit
) {
    // The menu starts closed, and remember keeps the open state across recompositions.
    var expanded by remember {
        mutableStateOf(false)
    }
    // These view model values are read during composition, so a change to any of them recomposes
    // the dropdown.
    val selectedOption = viewModel.selectedOption.value
    // falls back to the passed value while the view model holds none
    var leaveAtText = if (selectedOption.isEmpty()) leaveAtValue else selectedOption
    // Only the id, not the text, decides whether the field shows the localized no-selection
    // string.
    val selectedOptionId = viewModel.selectedOptionId.value
    // Any non-null error marks the field as an error and colors its border with the accent color.
    val leaveAtError = viewModel.leaveAtError.value

    val accessibility = AutomationStrings.joinWithUnderscore(
        stringResource(id = R.string.accessibilityLeaveAtIcon)
    )

    // toMutableList works on a copy, so the caller's options stay unchanged; it drops every entry
    // whose value is "None Selected" so that the sentinel added below is never duplicated.
    val new = options.toMutableList().apply {
        removeIf { it.value == "None Selected" }

    }

    // Runs on every recomposition, so the view model receives the displayed text even before the
    // user picks anything.
    viewModel.setLeaveAtValue(leaveAtText)
    // For example, [A, None Selected, B] becomes [None Selected, A, B], with the sentinel always
    // at index 0 under id "00".
    new.add(0, LeaveAtOption("00", "None Selected"))

    val sectionHeaderId = AutomationStrings.joinWithUnderscore(
        stringResource(id = R.string.leave_at_dropdown_label) ,
        stringResource(id = R.string.leave_at_dropdown_popup_title)
    )
    // Holds the box width in pixels; it is 0 until the first layout pass reports a size.
    var dropdownWidth by remember {
        mutableIntStateOf(0)
    }
    ExposedDropdownMenuBox(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // onGloballyPositioned comes before padding in the chain, so the width it reports
                // includes the side padding; writing it triggers a recomposition that resizes the
                // menu.
                dropdownWidth = it.size.width
            }
            .padding(
                start = dimensionResource(id = R.dimen.space_6),
                end = dimensionResource(id = R.dimen.space_6),
                bottom = dimensionResource(id = R.dimen.space_6)
            )
            .semantics {
                o1.E_2.i(accessibility, this)
            }
            .withTestTag(
                tagKey = stringResource(id = R.string.test_tag_key_text),
                automationTag = stringResource(id = R.string.accessibilityLeaveAtIconTag)
            ),
        expanded = expanded,
        onExpandedChange = {
            expanded = it
        }
    )
    {
        // Focus is local UI state; it changes the border width and color, but it does not change
        // the view model.
        var isFocused by remember {
            mutableStateOf(false)
        }
        Row {
            // An id of "00" shows the localized no-selection string; any other id shows
            // leaveAtText.
            val txt = if(selectedOptionId != "00")
                leaveAtText else{
                stringResource(id = R.string.no_selection_option)
            }
            val borderWidth = if (isFocused)
                dimensionResource(id = R.dimen.border_width_focused)
            else
                dimensionResource(id = R.dimen.border_width_unfocused)
            // An error takes priority over focus, so a focused field with an error still gets the
            // accent border.
            val borderColor = if (leaveAtError != null) {
                AppColors.accent
            } else if (isFocused) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.outline
            }
            // The dark theme uses a transparent container so the background shows through.
            val containerColor = if (DarkThemeChecker.isDarkTheme()) Color.Transparent else AppColors.lightNeutral
            // The field is read-only, so its value changes through menu clicks rather than typing;
            // menuAnchor ties the menu's position to this field.
            TextField(
                value = txt,
                onValueChange = { viewModel.setLeaveAtValue(it) },
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .fillMaxWidth()
                    .border(
                        borderWidth,
                        borderColor,
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.corner_radius).value.dp)
                    )
                    .menuAnchor()
                    .onFocusChanged {
                        isFocused = it.isFocused
                    }
                    .semantics {
                        o1.E_2.i(sectionHeaderId, this)
                    }
                    .withTestTag(
                        tagKey = stringResource(id = R.string.test_tag_key_text_field),
                        automationTag = AutomationStrings.joinWithUnderscore(
                            stringResource(id = R.string.leave_at_dropdown_label),
                            stringResource(id = R.string.text_view_item)
                        )
                    ),
                readOnly = true,
                label = {
                    Text(text = stringResource(id = R.string.leave_at_dropdown_label))
                },
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                },
                isError = leaveAtError != null,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.corner_radius).value.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = containerColor,
                    unfocusedContainerColor = containerColor,
                    errorIndicatorColor = AppColors.accent
                )
            )

            // the menu is as wide as the measured box, minus an inset
            val menuWidth = with(LocalDensity.current) { dropdownWidth.toDp() } -
                dimensionResource(id = R.dimen.dropdown_width_offset)
            // Each theme lays a translucent tint over a faint shade layer to make the menu
            // background.
            val menuBackground = if (DarkThemeChecker.isDarkTheme()) {
                AppColors.shade.copy(alpha = 0.41f).compositeOver(AppColors.shade.copy(alpha = 0.08f))
            } else {
                AppColors.lightNeutral.copy(alpha = 0.29f).compositeOver(AppColors.shade.copy(alpha = 0.08f))
            }
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .width(menuWidth)
                    .background(menuBackground)
            ) {
                // Options appear in list order, so the sentinel is first; a click stores the
                // value, closes the menu and only then calls onItemClick.
                new.forEach { option ->
                    DropdownMenuItem(
                        text = { LeaveAtOptionItem(selectionOption = option) },
                        onClick = {
                            leaveAtText = option.value
                            viewModel.setLeaveAtValue(option.value)
                            expanded = false
                            onItemClick()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows a status icon with a fixed content description, test tag and end padding; only its
 * drawable and tint vary.
 */
@Composable
fun StatusIcon(
    isEnabled: Boolean,
    isPackageAttempted: Boolean,
) {
    // The content description comes from a joined string resource, so it does not depend on either
    // flag.
    val accessibilityValue =
        AutomationStrings.joinWithUnderscore(
            stringResource(
                id = R.string.driver_instructions_status_icon
            )
        )

    // isEnabled chooses the drawable. Tint uses the accent color whenever isPackageAttempted is
    // true, whatever isEnabled is; otherwise it uses the theme's disabled color.
    Icon(
        modifier = Modifier
            .padding(
                end = dimensionResource(id = R.dimen.dimen_16dp)
            )
            .withTestTag(
                tagKey = stringResource(id = R.string.test_tag_key_icon),
                automationTag = stringResource(id = R.string.driver_instructions_status_icon_tag)
            ),

        painter = painterResource(
            if (isEnabled)
                R.drawable.status_success_icon
            else
                R.drawable.status_success_disabled_icon
        ),
        contentDescription = accessibilityValue,
        tint = if (isPackageAttempted)
            AppColors.accent
        else
            if (DarkThemeChecker.isDarkTheme())
                AppColors.disabledDark
            else
                AppColors.disabledLight

    )


}
