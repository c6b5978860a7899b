/*
 * Renders a dropdown for choosing an enrollment. It is a read-only text field showing the selected
 * name, with a menu anchored beneath it. renderDropdown gets the open/closed flag from the view
 * model's groupFutureTracks state and keeps the box's measured width in a remembered int state. It
 * passes both down, through renderDropdownField, to dropdownMenu, which sizes the menu from that
 * width. The same MutableState<Boolean> drives the border, the arrow icon and the menu's
 * visibility, and dismissing the menu sets it to false. The menu lists status 01/07 enrollments,
 * then status 02/03 ones under a labeled section.
 */
@file:JvmName("EnrollmentDropdown")

package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.account3.HomeViewModel
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import app.support.AutomationStrings
import theme.isDarkTheme as isDark
import app.ui.theme2.AppColors
import app.storelocator.StateSemanticsHandler
import app.login.ToggleSemanticsLambda
import app.login.MultiActionLambda
import app.actions.FieldEventHandler
import app.actions.ValueUpdater
import coil3.compose.k_2
import app.support.automationTag

@Composable
fun renderDropdown(
    viewModel: HomeViewModel,
    enrollmentResponseList: List<GetEnrollmentsResponse>
) {
    // Open/closed state lives in the view model, not in this composable, so it survives
    // recomposition. The one object is shared by the box, the field border, the trailing icon and
    // the menu.
    val expanded = viewModel.groupFutureTracks
    val dropdownWidth = remember {
        mutableIntStateOf(0)
    }
    // Accessibility text for the whole box; remembered properties below are rebuilt only when this
    // string changes.
    val buisnessText = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.lbl_business_label))

    // Each handler is remembered, keyed on the state or text it receives, so a recomposition
    // reuses it instead of building a new instance.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = remember(expanded) { ToggleSemanticsLambda(expanded, 1) },
        modifier = k_2.c(Modifier)
            .fillMaxWidth(1f)
            .onGloballyPositioned(
                remember { FieldEventHandler(dropdownWidth, 2) }
            )
            .background(Color.Transparent)
            .padding(
                start = dimensionResource(R.dimen.card_cg),
                top = if (isDark()) {
                    // Dark theme gets the larger card_cg top padding; light theme uses
                    // card_padding_8.
                    dimensionResource(R.dimen.card_cg)
                } else {
                    dimensionResource(R.dimen.card_padding_8)
                },
                end = dimensionResource(R.dimen.card_cg),
                bottom = dimensionResource(R.dimen.card_cg)
            )
            .semantics(
                mergeDescendants = false,
                properties = remember(buisnessText) { StateSemanticsHandler(buisnessText, 2) }
            )
            .automationTag(
                R.string.expandableBusinessDropdownMenuBox,
                stringResource(R.string.lbl_business_label_description)
            )
    ) {
        // intValue is read here rather than inside the field, so the field and menu receive a
        // plain Int.
        renderDropdownField(viewModel, expanded, enrollmentResponseList, dropdownWidth.intValue)
    }
}

@Composable
fun ExposedDropdownMenuBoxScope.renderDropdownField(
    viewModel: HomeViewModel,
    expanded: MutableState<Boolean>,
    enrollmentResponseList: List<GetEnrollmentsResponse>,
    dropdownWidth: Int
) {
    val interactionSource = remember { mutableStateOf(false) }
    // Combines the field label with the "please select or enter" prompt into one automation
    // description.
    val fieldDescription = AutomationStrings.appendSuffix(
        stringResource(R.string.lbl_nick_name),
        stringResource(R.string.text_please_select_or_enter)
    )
    // menuAnchor marks this field as the anchor the menu positions against. When open, the border
    // is thicker and full-alpha primary. When closed, it is thinner and onSurface at 38% alpha.
    val fieldModifier = Modifier.fillMaxWidth(1f)
        .menuAnchor()
        .background(Color.Transparent)
        .border(
            width = if (expanded.value) dimensionResource(R.dimen.border_width_selected)
            else dimensionResource(R.dimen.border_width_default),
            color = if (expanded.value) MaterialTheme.colorScheme.primary.copy(alpha = 1f)
            else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
            shape = RoundedCornerShape(dimensionResource(R.dimen.card_cg_dp))
        )
        .onFocusChanged { interactionSource.value = it.isFocused }
        .semantics(
            mergeDescendants = false,
            properties = remember { MultiActionLambda(1) }
        )
        .automationTag(R.string.enrollment_nick_title_text_view, fieldDescription)

    // The field is display-only; the text and label keep the primary color while disabled
    val fieldColors = TextFieldDefaults.colors().copy(
        disabledTextColor = MaterialTheme.colorScheme.primary.copy(alpha = 1f),
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        disabledLabelColor = MaterialTheme.colorScheme.primary.copy(alpha = 1f)
    )

    // With enabled false and readOnly true, the field takes no typing. Its value comes only from
    // viewModel.selectedEnrollmentName.
    TextField(
        value = viewModel.selectedEnrollmentName.value,
        onValueChange = remember(viewModel) { ValueUpdater(viewModel, 1) },
        modifier = fieldModifier,
        enabled = false,
        readOnly = true,
        label = { Text(text = stringResource(R.string.lbl_nick_name)) },
        trailingIcon = { renderExpandIcon(expanded.value) },
        colors = fieldColors
    )
    // dropdownMenu is not an extension, so the box scope is passed explicitly to reach
    // ExposedDropdownMenu.
    dropdownMenu(
        scope = this,
        viewModel = viewModel,
        expanded = expanded,
        enrollmentResponseList,
        width = dropdownWidth
    )
}

@Composable
fun dropdownMenu(
    scope: ExposedDropdownMenuBoxScope,
    viewModel: HomeViewModel,
    expanded: MutableState<Boolean>,
    enrollmentResponseList: List<GetEnrollmentsResponse>,
    width: Int
) {
    // Menu is as wide as the measured box minus a margin
    val constrainedWidth = with(LocalDensity.current) { width.toDp() } -
        dimensionResource(R.dimen.pick_up_schedule_heading_margin)
    // The width is converted from pixels at the current density. For example, 1080 px at density 3
    // gives 360 dp, which then loses the margin resource.
    val dropdownWidth = Modifier.width(constrainedWidth)
    // Caps the menu height at dropdown_menu_max_height. The background is added after both size
    // modifiers, so it fills the sized area.
    val dropdownWidthModifier = dropdownWidth.heightIn(max = dimensionResource(R.dimen.dropdown_menu_max_height))
    val backgroundColor = if (isDark()) {
        // compositeOver keeps the result translucent. In dark theme, 0.41 over 0.08 gives alpha
        // 0.41 + 0.08 × 0.59 ≈ 0.457. In light theme, 0.29 over 0.08 gives about 0.347.
        AppColors.menuTintBase.copy(alpha = 0.41f).compositeOver(AppColors.menuTintBase.copy(alpha = 0.08f))
    } else {
        AppColors.menuTintLight.copy(alpha = 0.29f).compositeOver(AppColors.menuTintBase.copy(alpha = 0.08f))
    }
    val dropdownBackgroundModifier = dropdownWidthModifier.background(backgroundColor)
    // A tap outside or a back press calls onDismissRequest, which closes the menu by clearing the
    // shared flag.
    scope.ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = dropdownBackgroundModifier
    ) {
        // Status 01/07 entries come first; 02/03 entries follow a divider
        val activeEnrollments = enrollmentResponseList.filterTo(ArrayList()) { it.enrollmentStatus == "01" || it.enrollmentStatus == "07" }
        // The filters compare exact strings, so a status outside 01, 02, 03 and 07 appears in
        // neither list. ArrayList targets match the parameter types of the two render functions.
        val removedEnrollments = enrollmentResponseList.filterTo(ArrayList()) { it.enrollmentStatus == "02" || it.enrollmentStatus == "03" }
        renderEnrollmentList(
            activeEnrollments,
            expanded,
            viewModel
        )
        // The divider is drawn only when a second section follows it, so an all-active list ends
        // without a trailing rule.
        if (removedEnrollments.isNotEmpty()) {
            val modifierBottom = Modifier.padding(bottom = dimensionResource(R.dimen.enrollment_item_spacing))
            HorizontalDivider(
                modifier = modifierBottom,
                thickness = dimensionResource(R.dimen.enrollment_item_spacing),
                color = if (isDark()) AppColors.dividerDark else AppColors.dividerLight
            )
        }
        // Called even when the list is empty; forEachIndexed then emits no items.
        renderLabeledEnrollmentList(
            removedEnrollments,
            expanded,
            viewModel
        )
    }
}

@Composable
fun renderEnrollmentList(
    enrollments: ArrayList<GetEnrollmentsResponse>,
    expanded: MutableState<Boolean>,
    viewModel: HomeViewModel
) {
    // Each item receives its index and the whole list along with its own entry. On click, a fresh
    // ContentUpdater is built with the shared flag and invoked at once.
    enrollments.forEachIndexed { index, enrollment ->
        DropdownMenuItem(
            text = {
                EnrollmentListItem(
                    index,
                    enrollments,
                    response = enrollment,
                    viewModel = viewModel
                )
            },
            onClick = {
                ContentUpdater(
                    expanded,
                    viewModel,
                    response = enrollment
                ).invoke()
            })
    }
}

@Composable
fun renderLabeledEnrollmentList(
    enrollments: ArrayList<GetEnrollmentsResponse>,
    expanded: MutableState<Boolean>,
    viewModel: HomeViewModel
) {
    // The "removed" label is resolved once and shared by every item's text and its StateUpdater on
    // click.
    val label = stringResource(R.string.lbl_removed_dropdown)
    enrollments.forEachIndexed { index, enrollment ->
        DropdownMenuItem(
            text = {
                EnrollmentItemComposable(
                    index,
                    enrollments,
                    response = enrollment,
                    viewModel = viewModel,
                    label = label
                )
            },
            onClick = {
                StateUpdater(
                    expanded,
                    viewModel,
                    response = enrollment,
                    label = label
                ).invoke()
            }
        )
    }
}

/**
 * Shows a check icon only for the entry whose number equals the enrollmentNumber stored in
 * userDataPreference. Every other entry gets a spacer instead.
 */
@Composable
fun renderSelectedIndicator(enrollmentNumber: String, viewModel: HomeViewModel, selectedColorDark: Color, selectedColorLight: Color,) {
    val description = AutomationStrings.joinWithUnderscore(stringResource(R.string.lbl_selected))
    // Plain String equality: "123" matches only "123", with no trimming or case folding.
    if (enrollmentNumber == viewModel.userDataPreference.value.enrollmentNumber) {
        val painter = painterResource(R.drawable.rop_checkbox)
        Icon(
            painter = painter,
            contentDescription = description,
            modifier = Modifier.semantics(mergeDescendants = false) { contentDescription = description }
                .padding(end = dimensionResource(R.dimen.enrollment_item_spacing))
                .automationTag(R.string.removedEnrollmentItemImage, stringResource(R.string.lbl_selected_image)),
            tint = if (isDark()) selectedColorDark else selectedColorLight
        )
    } else {
        // The spacer is only card_padding_8 wide, so unselected rows are not padded to the icon's
        // width.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.card_padding_8)))
    }
}

@Composable
fun renderDivider() {
    // Dark theme uses sectionDividerDark, while light theme shares dividerLight with the menu's
    // section divider.
    val divider_padding = Modifier.padding(top = dimensionResource(R.dimen.pick_up_schedule_heading_start_end_margin))
    val color = if (isDark()) AppColors.sectionDividerDark else AppColors.dividerLight
    HorizontalDivider(
        modifier = divider_padding,
        thickness = dimensionResource(R.dimen.border_width_default),
        color = color
    )
}

/**
 * Takes the flag as a plain Boolean. Because trailingIcon reads expanded.value, toggling the menu
 * recomposes this icon.
 */
@Composable
fun renderExpandIcon(
    expanded: Boolean
) {
    // Built from the single new-address label with no extra suffix argument.
    val description = AutomationStrings.appendSuffix(
        stringResource(R.string.lbl_new_address),
    )
    // picker_up is shown while the menu is open, and open_location while it is closed.
    val icon = if (expanded) painterResource(R.drawable.picker_up) else painterResource(R.drawable.open_location)
    val tint = if (isDark()) AppColors.iconTintDark else AppColors.iconTintLight
    Icon(
        painter = icon,
        contentDescription = description,
        modifier = Modifier.padding(end = dimensionResource(R.dimen.padding_24))
            .automationTag(R.string.removedEnrollmentItemImage, stringResource(R.string.lbl_new_address_image)),
        tint = tint
    )
}
