/*
 * Renders a read-only enrollment picker. It is a Material 3 exposed dropdown whose text field
 * shows the selected enrollment description. Its menu lists active enrollments first and then,
 * after a divider, deactivated ones marked inactive. EnrollmentDropdownBox measures its own width
 * and passes it through EnrollmentDropdownField to ExposedEnrollmentMenu, so the menu is sized
 * from the field. No expansion or selection state is kept here: every open, close and pick goes
 * out through onToggleDropdown and onSelectEnrollment, and the caller must send the new isExpanded
 * and selection back in through uiState. Colors, paddings and tints check ThemeUtils.isDarkMode()
 * at each use.
 */
@file:JvmName("EnrollmentDropdown")
package app.profile3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.account.EnrollmentSelectorUIState as EnrollmentSelectorUiState
import app.support.AutomationStrings
import app.support.TextUnits as DimenUtils
import theme.DarkThemeChecker as ThemeUtils
import app.ui.theme2.AppColors
import coil3.compose.c
import com.galberio.mobile.android.R
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

/**
 * Hosts the picker and owns the only local state, the measured width. fieldWidth is snapshot state
 * written from onGloballyPositioned, so it is 0 on the first frame, and content that reads it
 * recomposes with the real pixel width after layout. The callback sits before padding in the
 * modifier chain, so the reported size includes the padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnrollmentDropdownBox(
    uiState: EnrollmentSelectorUiState,
    onToggleDropdown: () -> (Unit),
    onSelectEnrollment: (GetEnrollmentsResponse) -> (Unit)
) {
    // Measured width of the box, used to size the dropdown menu
    val fieldWidth = remember { mutableIntStateOf(0) }
    // Resolved here, outside the semantics block, because stringResource is composable and cannot
    // be called inside that non-composable lambda.
    val boxDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.input_domain_profile))
    // onExpandedChange ignores the requested value and just calls onToggleDropdown. Opening and
    // closing therefore depend entirely on the caller flipping uiState.isExpanded; if it does not,
    // the menu stays as it was.
    ExposedDropdownMenuBox(
        expanded = uiState.isExpanded,
        onExpandedChange = { onToggleDropdown() },
        modifier = Modifier
            .c()
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                fieldWidth.intValue = coordinates.size.width
            }
            .background(Color.Transparent)
            .padding(
                start = dimensionResource(id = R.dimen.dp16),
                top = if (ThemeUtils.isDarkMode()) {
                    // Only the top padding depends on the theme; start, end and bottom use the
                    // same dimensions in both themes.
                    dimensionResource(id = R.dimen.dropdown_top_padding_dark)
                } else {
                    dimensionResource(id = R.dimen.dp4_5)
                },
                end = dimensionResource(id = R.dimen.dp16),
                bottom = dimensionResource(id = R.dimen.dp16)
            )
            .semantics { contentDescription = boxDescription }
            .testTag(stringResource(R.string.tag_text, stringResource(R.string.enrollment_dropdown)))
    ) {
        // fieldWidth.intValue is read inside the box content, so a width change recomposes this
        // scope and reaches the menu.
        EnrollmentDropdownField(
            uiState = uiState,
            onSelectEnrollment = onSelectEnrollment,
            fieldWidth = fieldWidth.intValue,
            onToggleDropdown = onToggleDropdown
        )
    }
}

/**
 * Declared on the box scope so that menuAnchor() is available to the text field. The same scope is
 * then handed to ExposedEnrollmentMenu explicitly, because that function is not an extension and
 * needs the scope to call ExposedDropdownMenu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.EnrollmentDropdownField(
    uiState: EnrollmentSelectorUiState,
    onSelectEnrollment: (GetEnrollmentsResponse) -> (Unit),
    fieldWidth: Int,
    onToggleDropdown: () -> (Unit)
) {
    // The field is read-only with a no-op onValueChange, so its text only ever comes from
    // uiState.selectedEnrollmentDesc. Border width and color both switch on isExpanded: the
    // primary color while open, and onSurface at 0.38 alpha while closed.
    TextField(
        value = uiState.selectedEnrollmentDesc,
        onValueChange = { },
        modifier = Modifier
            .fillMaxWidth()
            .menuAnchor()
            .background(Color.Transparent)
            .border(
                width = dimensionResource(
                    if (uiState.isExpanded) R.dimen.dp16_75 else R.dimen.dp12
                ),
                color =
                    if (uiState.isExpanded) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp8))
            )
            .semantics { }
            .testTag(
                stringResource(
                    R.string.tag_text_field,
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.enrollment_selector),
                        stringResource(R.string.enrollment_field)
                    )
                )
            ),
        enabled = true,
        readOnly = true,
        label = { Text(text = stringResource(R.string.enrollment_label)) },
        trailingIcon = { DropdownArrowIcon(expanded = uiState.isExpanded) },
        colors = TextFieldDefaults.colors(
            disabledTextColor = MaterialTheme.colorScheme.primary,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            focusedTrailingIconColor = MaterialTheme.colorScheme.primary
        )
    )
    // Dropdown Menu
    ExposedEnrollmentMenu(
        scope = this,
        uiState = uiState,
        onSelect = onSelectEnrollment,
        menuWidth = fieldWidth,
        onToggleDropdown = onToggleDropdown
    )
}

/**
 * Builds the menu inside the given box scope. A dismiss request, such as a tap outside, calls
 * onToggleDropdown, the same callback that opens the menu, so it relies on the menu being open
 * whenever it is dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedEnrollmentMenu(
    scope: ExposedDropdownMenuBoxScope,
    uiState: EnrollmentSelectorUiState,
    onSelect: (GetEnrollmentsResponse) -> (Unit),
    menuWidth: Int,
    onToggleDropdown: () -> Unit
) {
    val density = LocalDensity.current
    // menuWidth is in pixels; it is converted to dp with the current density and then reduced by
    // the dp2 dimension. For example, 720 px at density 2.0 becomes 360.dp before the subtraction.
    val dropdownWidth = with(density) { menuWidth.toDp() - dimensionResource(id = R.dimen.dp2) }

    with(scope) {
        ExposedDropdownMenu(
            expanded = uiState.isExpanded,
            onDismissRequest = { onToggleDropdown() },
            modifier = Modifier
                .width(dropdownWidth)
                .heightIn(max = dimensionResource(R.dimen.dp1_5))
                .background(
                    if (ThemeUtils.isDarkMode()) {
                        // compositeOver blends the upper translucent color onto the lower one into
                        // a single color. Both themes share the MenuTint base at 0.08 alpha and
                        // differ only in the upper layer.
                        AppColors.MenuTint.copy(alpha = 0.41f)
                            .compositeOver(AppColors.MenuTint.copy(alpha = 0.08f))
                    } else {
                        AppColors.Accent.copy(alpha = 0.29f)
                            .compositeOver(AppColors.MenuTint.copy(alpha = 0.08f))
                    }
                )
        ) {
            // Active Enrollment Section
            if (uiState.activeEnrollments.isNotEmpty()) {
                // Active rows use the default third = false, so they get no inactive suffix and
                // use the normal text and accent colors.
                EnrollmentMenuItems(
                    enrollments = uiState.activeEnrollments,
                    selectedEnrollmentNumber = uiState.selectedEnrollmentNumber,
                    onSelect = onSelect,
                    onToggleDropdown = onToggleDropdown
                )
            }
            // Divider
            if (uiState.deactivatedEnrollments.isNotEmpty()) {
                // The divider and the deactivated section share one check, so the divider only
                // appears when there is something below it. It is still drawn when the active list
                // is empty.
                HorizontalDivider(
                    thickness = dimensionResource(R.dimen.dp1),
                    color = if (ThemeUtils.isDarkMode()) {
                        AppColors.TextLight
                    } else {
                        AppColors.DividerLight
                    },
                    modifier = Modifier
                        .padding(
                            bottom = dimensionResource(R.dimen.dp1)
                        )
                )
                // Deactivated Enrollments Section
                EnrollmentMenuItems(
                    enrollments = uiState.deactivatedEnrollments,
                    selectedEnrollmentNumber = uiState.selectedEnrollmentNumber,
                    onSelect =  onSelect,
                    third = true,
                    onToggleDropdown = onToggleDropdown
                )
            }
        }
    }
}

/**
 * Emits one DropdownMenuItem per enrollment, in list order, and nothing for an empty list. When
 * third is true, the whole row switches to inactive styling: suffixed description, Inactive colors
 * and the inactive test tag. The selected row is matched by enrollmentNumber, not by position.
 */
@Composable
fun EnrollmentMenuItems(
    enrollments: List<GetEnrollmentsResponse>,
    selectedEnrollmentNumber: String,
    onSelect: (GetEnrollmentsResponse) -> Unit,
    third: Boolean = false,
    onToggleDropdown: () -> Unit
) {
    // Resolved once and reused for every row.
    val inactive = stringResource(R.string.inactive)
    enrollments.forEachIndexed { index, enrollment ->
        var enrollmentDescription = enrollment.enrollmentDescription
        if (third) {
            // Appends a space and the inactive string to the description, so a row shows its name
            // followed by the inactive label.
            enrollmentDescription = "$enrollmentDescription $inactive"
        }
        // Copied into a val so the text and semantics lambdas capture a fixed value rather than
        // the mutable var.
        val enrollmentDesc = enrollmentDescription
        // A click reports the enrollment first and then calls the toggle to close the menu. This
        // relies on the menu being open, which it is whenever an item can be clicked.
        DropdownMenuItem(
            text = {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Draws either a check icon or a spacer, so every row has a leading
                        // element before its text.
                        SelectedEnrollmentIcon(
                            enrollmentNumber = enrollment.enrollmentNumber,
                            selectedEnrollmentNumber = selectedEnrollmentNumber,
                            thenDrop = if (third) AppColors.InactiveDark else AppColors.Accent,
                            uniImpl = if (third) AppColors.InactiveLight else AppColors.TextLight
                        )
                        // Text color depends on both theme and third: TextDark or InactiveDark in
                        // dark mode, and TextLight or InactiveLight in light mode.
                        Text(
                            text = enrollmentDesc,
                            color = if (ThemeUtils.isDarkMode()) {
                                if (third) AppColors.InactiveDark
                                else AppColors.TextDark
                            } else {
                                if (third) AppColors.InactiveLight
                                else AppColors.TextLight
                            },
                            fontSize = DimenUtils.toSp(dimensionResource(id = R.dimen.sp10)),
                            fontWeight = FontWeight.Normal,
                            lineHeight = DimenUtils.toSp(dimensionResource(id = R.dimen.menu_item_line_height)),
                            modifier = Modifier
                                .semantics { contentDescription = enrollmentDesc }
                                .testTag(
                                    stringResource(
                                        R.string.tag_text,
                                        AutomationStrings.appendSuffix(
                                            stringResource(R.string.selector_enrollment),
                                            if (third) stringResource(R.string.inactive_enrollments)
                                            else ""
                                        )
                                    )
                                )
                        )
                    }
                    // Dividers go between rows only. With three enrollments, indices 0 and 1 get
                    // one and index 2 does not; a single enrollment gets none. The divider sits
                    // inside the item's text slot, so it is part of the clickable row.
                    if (index < enrollments.size - 1) {
                        MenuDivider()
                    }
                }
            },
            onClick = {
                onSelect(enrollment)
                onToggleDropdown()
            }
        )
    }
}

/**
 * Separator between rows within one section. It uses the dp12 thickness and the theme's divider
 * colors, unlike the section divider in ExposedEnrollmentMenu.
 */
@Composable
fun MenuDivider() {
    HorizontalDivider(
        thickness = dimensionResource(R.dimen.dp12),
        color = if (ThemeUtils.isDarkMode()) {
            AppColors.DividerDark
        } else {
            AppColors.DividerLight
        },
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dp5_75))
    )
}

@Composable
fun DropdownArrowIcon(expanded: Boolean) {
    // Computed before the Icon because stringResource must run in composition. The description
    // stays the same whether the menu is open or closed.
    val description = AutomationStrings.joinWithUnderscore(stringResource(R.string.selector_enrollments))
    // Shows the up arrow while expanded and the down arrow while collapsed, so the icon mirrors
    // uiState.isExpanded.
    Icon(
        painter = if (expanded) {
            painterResource(R.drawable.arrow_up_toc)
        } else {
            painterResource(R.drawable.arrow_down_toc)
        },
        contentDescription = description,
        tint = if (ThemeUtils.isDarkMode()) {
            AppColors.ArrowDark
        } else {
            AppColors.ArrowLight
        },
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.dp33_75))
            .testTag(stringResource(R.string.tag_icon, stringResource(R.string.dropdown_indicator)))
    )
}

/**
 * Shows a check icon when enrollmentNumber equals selectedEnrollmentNumber. This is plain string
 * equality, so every row sharing the selected number is checked. thenDrop is the tint in dark mode
 * and uniImpl is the tint in light mode. Otherwise a fixed-width spacer takes the icon's place.
 */
@Composable
@JvmName("SelectedEnrollmentIcon")
fun SelectedEnrollmentIcon(
    enrollmentNumber: String,
    selectedEnrollmentNumber: String,
    thenDrop: Color,
    uniImpl: Color
) {
    // Resolved outside the semantics block for the same reason as boxDescription; it is used both
    // as the icon's contentDescription and in its semantics.
    val description = AutomationStrings.joinWithUnderscore(stringResource(R.string.selected_enrollment))
    if (enrollmentNumber == selectedEnrollmentNumber) {
        Icon(
            painter = painterResource(R.drawable.check_square),
            contentDescription = description,
            modifier = Modifier
                .semantics { contentDescription = description }
                .padding(
                    end = dimensionResource(R.dimen.dp1)
                )
                .testTag(stringResource(R.string.tag_icon, stringResource(R.string.selected_enrollments))),
            tint = if (ThemeUtils.isDarkMode()) {
                thenDrop
            } else {
                uniImpl
            }
        )
    } else {
        // placeholder
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp4_5)))
    }
}
