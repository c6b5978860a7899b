/*
 * Builds a dropdown menu holding two groups of two selectable rows, each row showing a check mark,
 * a label and an icon. ExpandableMenu shows or hides the menu from the shared expanded state and
 * places MenuItems inside it; MenuItems draws the first group and, only while selectedStatus is 0,
 * the second. A tapped row sends its index and the expanded state to a HomeViewModel method, and
 * nothing in these functions closes the menu after a choice. The selection itself is not stored
 * here: the caller passes selectedStatus and selectedFlag back in.
 */
@file:JvmName("DropdownMenus")

package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.account3.HomeViewModel
import app.support.joinWithUnderscore as combineSemanticText
import app.support.accessibilityText as toSemanticText
import theme.isDarkTheme
import app.ui.theme2.AppColors
import coil3.compose.k_2
import kotlinx.coroutines.launch

/**
 * Hosts the menu. The caller owns expanded, so both the caller and MenuItems can open or close the
 * same menu.
 */
@Composable
fun ExpandableMenu(
    expanded: MutableState<Boolean>,
    selectedStatus: Int,
    selectedFlag: Int,
    homeViewModel: HomeViewModel
) {
    // A tap outside the menu or a back press only sets expanded to false and selects nothing.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = k_2.c(Modifier.width(dimensionResource(2131165927)))
            .background(
                if (isDarkTheme()) {
                    // In dark theme the fill is MenuTint at 41% alpha laid over MenuTint at 8%,
                    // giving one combined colour instead of two stacked layers.
                    AppColors.MenuTint.copy(alpha = 0.41f)
                        .compositeOver(AppColors.MenuTint.copy(alpha = 0.08f))
                } else {
                    // In light theme the top layer is LightContent at 29% alpha, over the same 8%
                    // MenuTint base.
                    AppColors.LightContent.copy(alpha = 0.29f)
                        .compositeOver(AppColors.MenuTint.copy(alpha = 0.08f))
                },
                shape = RectangleShape
            ),
        offset = androidx.compose.ui.unit.DpOffset(
            dimensionResource(2131165318),
            -dimensionResource(2131165317)
        )
    ) {
        // The selections are passed through unchanged, and the rows compare them with their own
        // indices.
        MenuItems(
            selectedStatus = selectedStatus,
            selectedFlag = selectedFlag,
            expanded = expanded,
            homeViewModel = homeViewModel
        )
    }
}

@Composable
fun MenuItems(
    selectedStatus: Int,
    selectedFlag: Int,
    expanded: MutableState<Boolean>,
    homeViewModel: HomeViewModel,
) {
    // The scope is tied to this composition, so any launched status change is cancelled if the
    // menu leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    // These three status lists are parallel, so index i in each describes the same row. The loop
    // below indexes the others by the titles' index, so a shorter list would throw
    // IndexOutOfBoundsException.
    val menuTitles = listOf(
        stringResource(2131825197),
        stringResource(2131821086)
    )

    val statusDescriptions = listOf(
        stringResource(2131825199),
        stringResource(2131821088)
    )


    // icons for status
    val statusIcons = listOf(
        painterResource(2131231506),
        painterResource(2131231335)
    )

    // The flag lists follow the same parallel-list rule as the status lists.
    val flagTitles = listOf(
        stringResource(2131822451),
        stringResource(2131822059)
    )

    val flagDescriptions = listOf(
        stringResource(2131822453),
        stringResource(2131822061)
    )

    // icons for flags
    val flagIcons = listOf(
        painterResource(2131231378),
        painterResource(2131231358)
    )

    SectionHeader(
        title = stringResource(2131826082),
        testTag = stringResource(2131826083)
    )

    MenuDivider()
    // The status choice runs inside a coroutine launched from the tap handler. The flag choice
    // further down is called directly.
    menuTitles.forEachIndexed { index, title ->
        val description = statusDescriptions[index]
        val icon = statusIcons[index]
        MenuItem(
            optionIndex = index,
            menuLabel = title,
            tag = description,
            icon = icon,
            selectedIndex = selectedStatus,
            onSelect = {
                coroutineScope.launch { homeViewModel.applyStatusOption(index, expanded) }
            }

        )
    }

    // The flag group appears only while the first status option (index 0) is selected. Selecting
    // status 1 removes the whole flag section on the next recomposition.
    if (selectedStatus == 0) {
        HorizontalDivider(
            thickness = dimensionResource(2131165315),
            color = if (isDarkTheme()) AppColors.DarkContent else AppColors.DividerLight
        )
        SectionHeader(
            title = stringResource(2131822443),
            testTag = stringResource(2131822444)
        )
        MenuDivider()
        // A flag row is marked as selected when its index equals selectedFlag. The rows ignore the
        // Int argument that MenuItem passes to onSelect and use their captured index instead.
        flagTitles.forEachIndexed { index, title ->
            val description = flagDescriptions[index]
            val icon = flagIcons[index]
            MenuItem(
                optionIndex = index,
                menuLabel = title,
                tag = description,
                icon = icon,
                selectedIndex = selectedFlag,
                onSelect = { homeViewModel.applyViewOption(index, expanded) }

            )
        }
    }
}
/**
 * Draws a group title with its own content description and a test tag built from a format string
 * filled with testTag.
 */
@Composable
fun SectionHeader(title: String, testTag: String) {
    val description = toSemanticText(title)
    var modifier1: Modifier = Modifier
    Text(
        text = title,
        modifier = k_2.c(modifier1)
            .padding(
                horizontal = dimensionResource(2131165659),
                vertical = dimensionResource(2131165315)
            )
            .semantics { contentDescription = description }
            .testTag(stringResource(2131826271, testTag)),
        color = if (isDarkTheme()) AppColors.LightContent else AppColors.DarkContent,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Draws one option row. It is marked as selected when optionIndex equals selectedIndex. For
 * example, with selectedIndex 1, only the second row gets a value of true and a visible check
 * mark.
 */
@Composable
fun MenuItem(
    optionIndex: Int,
    menuLabel: String,
    tag: String,
    icon: Painter,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    var modifier1: Modifier = Modifier
    Column(modifier = k_2.c(modifier1).fillMaxWidth()) {
        // onValueChange ignores the new value, so tapping the row that is already selected still
        // calls onSelect with its index.
        Row(
            modifier = modifier1
                .padding(
                    horizontal = dimensionResource(2131165659),
                    vertical = dimensionResource(2131165315)
                )
                .toggleable(
                    value = selectedIndex == optionIndex,
                    onValueChange = {
                        onSelect(optionIndex)
                    }
                )
        ) {
            // The indicator always takes up space, so labels stay lined up whether or not their
            // row is selected.
            SelectedIndicator(
                visible = selectedIndex == optionIndex,
                tag = tag
            )
            val labelDescription = toSemanticText(menuLabel)
            Text(
                text = menuLabel,
                modifier = modifier1
                    .semantics { contentDescription = labelDescription }
                    .testTag(stringResource(2131826271, tag)),
                color = if (isDarkTheme()) AppColors.LightContent else AppColors.DarkContent,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleMedium
            )

            // The weighted spacer takes the leftover width and pushes the icon to the row's end
            // edge.
            Spacer(modifier = modifier1.weight(1f))

            // The icon's test tag uses a different format resource than the label's, so the two
            // tags differ even though both use the same tag.
            Icon(
                painter = icon,
                contentDescription = toSemanticText(""),
                modifier = modifier1
                    .semantics { role = Role.Image }
                    .padding(end = dimensionResource(2131165315))
                    .testTag(stringResource(2131826252, tag)),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // With two options per group, only row 0 gets a divider, so a single line separates the
        // pair and none follows the last row.
        if (optionIndex < 1) {
            MenuDivider()
        }
    }
}

/**
 * The alpha is 0 rather than the icon being left out, which keeps the check mark's width in every
 * row.
 */
@Composable
fun SelectedIndicator(visible: Boolean, tag: String) {
    Icon(
        painter = painterResource(2131231350),
        contentDescription = toSemanticText(""),
        modifier = k_2.c(Modifier)
            .semantics { role = Role.Image }
            .padding(end = dimensionResource(2131165315))
            // kept in the layout but hidden when this option is not selected
            .alpha(if (visible) 1f else 0f)
            .testTag(
                stringResource(
                    2131826252,
                    combineSemanticText(stringResource(2131821460), tag)
                )
            ),
        tint = MaterialTheme.colorScheme.primary
    )
}
