/*
 * Builds a filter sheet in Jetpack Compose with a header showing a title and close icon, a
 * divider, a scrollable list of location types and an apply button under that list.
 * LocationFilterSheet stacks FilterHeader and LocationTypeList, and LocationTypeList draws one
 * LocationTypeRow per FilterType plus FilterActionButton. No selection state is kept here: each
 * row shows its FilterType's isSelected flag and reports a tap through onLocationFilterSelected
 * with the row index, the raw types string and the requested value. The caller must therefore pass
 * in an updated list before a tick appears or disappears. Closing and applying are passed up as
 * callbacks in the same way.
 */
@file:JvmName("LocationFilterComposables")

package app.storelocator.ui

import android.text.Html

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

import app.R
import app.support.AutomationStrings
import app.support.ColorHelper
import app.ui.TypedButton
import app.ui.theme2.AppColors
import buttons.ButtonStyle
import coil3.compose.k_2
import theme.DarkThemeChecker
import app.support.ColorHelper.themed as themedColor
import storelocator.FilterType

/**
 * Filled apply button with a right-arrow icon; a click does nothing but invoke onClick, so
 * applying the filters is left to the caller.
 */
@Composable
fun FilterActionButton(
    onClick: () -> Unit
) {
    // This joined form of the label replaces the button's text semantics below, while the visible
    // text stays the plain resource string.
    val applyFilter = AutomationStrings.joinWithUnderscore(stringResource(R.string.lbl_apply_filter))

    TypedButton(
        text = stringResource(id = R.string.lbl_apply_filter),
        modifier = Modifier
            .heightIn(min = dimensionResource(id = R.dimen.apply_button_min_height))
            .padding(
                start = dimensionResource(id = R.dimen.default_margin_12),
                top = dimensionResource(id = R.dimen.apply_button_vertical_margin),
                end = dimensionResource(id = R.dimen.default_margin_12),
                bottom = dimensionResource(id = R.dimen.apply_button_vertical_margin)
            )
            .semantics { text = AnnotatedString(applyFilter) }
            .testTag(stringResource(R.string.btn_accessibility_action, stringResource(id = R.string.lbl_apply))),
        style = ButtonStyle.FILLED,
        onClick = {
            onClick.invoke()
        },
        icon = painterResource(id = R.drawable.ic_arrow_right),
        testTag = stringResource(id = R.string.btn_accessibility_type),
        contentDescription = stringResource(
            R.string.btn_accessibility_role,
            stringResource(id = R.string.btn_accessibility_text)
        )
    )
}

/**
 * The title is used only to choose the header string; the column spans the full width and a fixed
 * share of the height, and its background follows DarkThemeChecker.
 */
@Composable
fun LocationFilterSheet(
    title: String?,
    locationTypeList: List<FilterType>,
    onCloseIconClick: () -> Unit,
    onLocationFilterSelected: (Int, String, Boolean) -> Unit,
    onApplyFiltersClicked: () -> Unit
) {
    // fillMaxHeight(0.7f) takes 70% of the incoming maximum height, so a parent allowing 1000 px
    // gives a 700 px column.
    Column(
        modifier = k_2.c(Modifier.fillMaxWidth())
            .fillMaxHeight(fraction = 0.7f)
            .background(if (DarkThemeChecker.isDarkTheme()) AppColors.gray13252A else AppColors.whiteFFFFFF)
    ) {
        FilterHeader(title = title, onCloseIconClick = onCloseIconClick)
        HorizontalDivider(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.header3D4346 else AppColors.headerDBDBDB
        )
        // When locationTypeList is empty this draws nothing, so the sheet shows only the header
        // and divider, with no apply button.
        LocationTypeList(
            locationTypeList = locationTypeList,
            onLocationFilterSelected = onLocationFilterSelected,
            onApplyFiltersClicked = onApplyFiltersClicked
        )
    }
}

@Composable
fun FilterHeader(
    title: String?,
    onCloseIconClick: () -> Unit
) {
    // Only an exact match with this one marker title selects the cashier-services string; any
    // other title, null included, falls back to the generic filters string.
    val resId = if (title == "FROM_UPS_STORE_LOCATOR") {
        R.string.blp_cashier_services
    } else {
        R.string.blp_filters
    }

    val entryForSelectFilter = AutomationStrings.joinWithUnderscore(stringResource(resId))
    // The same string is both the visible heading and, through semantics, the close icon's
    // description.
    val closeIconLabel = stringResource(resId)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.default_margin_12),
                top = dimensionResource(id = R.dimen.default_margin_1s),
                end = dimensionResource(id = R.dimen.default_margin_12),
                bottom = dimensionResource(id = R.dimen.default_margin_1s)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = closeIconLabel,
            modifier = Modifier
                .semantics { text = AnnotatedString(entryForSelectFilter) }
                .testTag(stringResource(R.string.btn_accessibility_title, entryForSelectFilter)),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.white else AppColors.gray25282B,
                fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.header_text_size)),
                lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.default_margin_4s))
            )
        )

        // The semantics block sets closeIconLabel as the icon's content description, and the
        // clickable target is limited to close_icon_size.
        Icon(
            painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = "",
            modifier = Modifier
                .semantics { contentDescription = closeIconLabel }
                .size(dimensionResource(id = R.dimen.close_icon_size))
                .clickable {
                    // Only the callback runs here; hiding the sheet is left to the caller.
                    onCloseIconClick()
                }
                .testTag(stringResource(R.string.btn_accessibility_role, entryForSelectFilter)),
            tint = themedColor(AppColors.gray25282B, AppColors.white),
        )
    }
}

/**
 * The whole row is one toggle; it never changes its own state and only forwards the requested
 * value with its index.
 */
@Composable
fun LocationTypeRow(
    locationType: FilterType,
    position: Int,
    onLocationFilterSelected: (Int, String, Boolean) -> Unit
) {
    // Built from the raw types string, before HTML decoding and mark removal, so the row's
    // description and the text's semantics keep any markup or marks.
    val nameEntryValue = AutomationStrings.joinWithUnderscore(locationType.types)
    val deselect = AutomationStrings.joinWithUnderscore(stringResource(R.string.location_filter_cd_deselect))

    // Test tags number rows from 1 (position + 1), so the first row carries "1" while the callback
    // still gets index 0; Role.Checkbox makes the row announce as a checkbox.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = nameEntryValue }
            .testTag(
                stringResource(
                    R.string.btn_accessibility_toggle,
                    AutomationStrings.joinWithUnderscore(
                        stringResource(id = R.string.content_desc_radio_button),
                        (position + 1).toString()
                    )
                )
            )
            .toggleable(
                value = locationType.isSelected,
                role = Role.Checkbox,
                onValueChange = {
                    onLocationFilterSelected(position, locationType.types, it)
                }
            )
            .padding(
                start = dimensionResource(id = R.dimen.default_margin_12),
                top = dimensionResource(id = R.dimen.default_margin_1s),
                end = dimensionResource(id = R.dimen.default_margin_12),
                bottom = dimensionResource(id = R.dimen.default_margin_1s)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the first trademark sign found is stripped from the shown name
        var displayName = Html.fromHtml(locationType.types, Html.FROM_HTML_MODE_COMPACT).toString()
        if (displayName.contains("\u00ae")) {
            displayName = displayName.replace("\u00ae", "")
        } else if (displayName.contains("&#174;")) {
            displayName = displayName.replace("&#174;", "")
        } else if (displayName.contains("\u2122")) {
            displayName = displayName.replace("\u2122", "")
        }

        // weight(1f, fill = true) gives the text all width left after the tick icon, which keeps
        // the icon at the row's end however long the name is.
        Text(
            text = displayName,
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f, true)
                .semantics { text = AnnotatedString(nameEntryValue) }
                .testTag(
                    stringResource(
                        R.string.btn_accessibility_title,
                        AutomationStrings.joinWithUnderscore(
                            stringResource(id = R.string.content_desc_radio_button),
                            (position + 1).toString()
                        )
                    )
                ),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.white else AppColors.gray25282B,
                fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.body_text_size))
            )
        )
        // Shown only while the passed-in flag is true; the tick animates in or out when the caller
        // recomposes with a changed list, not at the moment of the tap.
        AnimatedVisibility(
            visible = locationType.isSelected
        ) {
            // The icon's description names the deselect action, while its test tag is built from
            // the selected-state string.
            Icon(
                painter = painterResource(id = R.drawable.tick_icon_location_filter),
                contentDescription = deselect,
                modifier = Modifier
                    .semantics { contentDescription = deselect }
                    .testTag(
                        stringResource(
                            R.string.btn_accessibility_role,
                            stringResource(id = R.string.location_filter_cd_selected)
                        )
                    ),
                tint = themedColor(AppColors.gray25282B, AppColors.white)
            )
        }
    }
}

/**
 * The list scrolls above an apply button that stays fixed at the bottom.
 */
@Composable
fun LocationTypeList(
    locationTypeList: List<FilterType>,
    onLocationFilterSelected: (Int, String, Boolean) -> Unit,
    onApplyFiltersClicked: () -> Unit
) {
    // Nothing at all is emitted for an empty list, so the apply button is not shown either.
    if (locationTypeList.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize().imePadding()
        ) {
            // The weighted LazyColumn takes only the height left after the button, so long lists
            // scroll instead of pushing the button off screen; imePadding on the parent lifts both
            // above the keyboard.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f, true)
            ) {
                // The index passed on is the position in locationTypeList, so the caller's
                // callback must index into the same list order.
                itemsIndexed(locationTypeList) { position, item ->
                    LocationTypeRow(
                        locationType = item,
                        position = position,
                        onLocationFilterSelected = onLocationFilterSelected
                    )
                }
            }
            // Placed after the weighted list in the column, so it is laid out at the bottom of the
            // sheet.
            FilterActionButton(
                onClick = onApplyFiltersClicked
            )
        }
    }
}
