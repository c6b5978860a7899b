/*
 * Draws the list view sort dropdown. sortDropdown opens a DropdownMenu, showMenuItems fills it
 * with two rows, and menuItem renders each row as a label with a trailing icon and an optional
 * divider. Whether the menu is open and which row is chosen live in two MutableState values owned
 * by the caller. The menu reads those values and writes them back on dismissal or selection.
 * Labels, descriptions and icons are parallel lists, so index 0 is always Arriving Soonest and
 * index 1 is Recent Searches.
 */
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import app.account3.HomeViewModel
import app.support.ApplyString
import androidx.compose.foundation.isSystemInDarkTheme
import app.ui.theme2.AppColors
import coil3.compose.k_2

@Composable
fun sortDropdown(expanded : MutableState<Boolean>, selectedMenuIndex : MutableState<Int>, homeViewModel: HomeViewModel) {
    // In light theme the background is onDarkText at alpha 0.29 composited over menuTint at 0.08,
    // giving a resulting alpha of about 0.35 (0.29 + 0.08 × 0.71). In dark theme menuTint at 0.41
    // over the same base gives about 0.46 (0.41 + 0.08 × 0.59).
    var backgroundColor = AppColors.onDarkText.copy(alpha = 0.29f).compositeOver(AppColors.menuTint.copy(alpha = 0.08f))
    if(isSystemInDarkTheme()) {
        backgroundColor = AppColors.menuTint.copy(alpha = 0.41f).compositeOver(AppColors.menuTint.copy(alpha = 0.08f))
    }

    // onDismissRequest flips expanded instead of setting it, which closes the menu because it is
    // only shown while expanded is true. The negated y offset moves the menu upward by
    // y_axis_value.
    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = !expanded.value },
        modifier = k_2.c(Modifier)
            .width(dimensionResource(R.dimen.spacing_r1))
            .background(backgroundColor, RectangleShape),
        offset = DpOffset(
            x = dimensionResource(R.dimen.x_axis_value),
            y = -dimensionResource(R.dimen.y_axis_value)
        )
    ) {
        showMenuItems(selectedMenuIndex, expanded, homeViewModel)
    }
}

@Composable
fun showMenuItems(selectedMenuIndex : MutableState<Int>, expanded : MutableState<Boolean>, homeViewModel: HomeViewModel) {
    // The three lists must keep the same length and order, because each row reads all three at its
    // own index.
    val menuItems : List<String> = listOf(stringResource(R.string.arriving_soonest_title), stringResource(R.string.recent_searches_title))
    val menuItemsDesc : List<String> = listOf(stringResource(R.string.sort_soonest_desc), stringResource(R.string.sort_recent_desc))
    val menuIcons = listOf(
        painterResource(R.drawable.ic_sort_soonest_selected),
        painterResource(R.drawable.ic_sort_recent_selected)
    )

    // Picking an item stores its index in selectedMenuIndex, flips expanded and calls
    // ResetFlagAction.
    menuItems.forEachIndexed { index, item -> menuItem(index, item, menuItemsDesc[index], menuIcons[index],selectedMenuIndex.value, {
        // The index is stored first, so the next recomposition marks the new row as selected.
        // Flipping expanded closes the menu, since a row can only be clicked while it is open.
        selectedMenuIndex.value = it
        expanded.value = !expanded.value
        // Called last with the view model, after both state writes; its return value is discarded.
        ResetFlagAction(homeViewModel)
    })
    }
}

/**
 * tag is the row's description text and is appended to the fixed test-tag prefixes, so each row
 * gets distinct tags. A null tag would append the text null.
 */
@Composable
fun menuItem(
    index: Int,
    menuLabel : String,
    tag : String?,
    icon : Painter,
    selectedIndex: Int,
    onClick: (Int) -> Unit
) {
    val iconDescription = ApplyString(stringResource(R.string.sort_item))
    Column(modifier = k_2.c(Modifier).fillMaxWidth()) {
        val paddingModifier = Modifier.padding(dimensionResource(R.dimen.sort_top_divider_padding),
                dimensionResource(R.dimen.space_r4))
        // Selection is derived from the caller's index and not stored here, so the row redraws as
        // selected whenever selectedMenuIndex changes.
        val isItemSelected = index == selectedIndex
        // toggleable ignores the new boolean and always passes the row index, so tapping the row
        // that is already selected still runs onClick and closes the menu.
        Row(
            modifier = paddingModifier.toggleable(value = isItemSelected, onValueChange = {
                onClick(index)
            })
        ) {
            val textColor = if (isSystemInDarkTheme()) AppColors.onDarkText else AppColors.onLightText
            Text(
                menuLabel,
                modifier = Modifier.semantics { }.testTag(stringResource(R.string.sort_item_label) + tag),
                color = textColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleMedium
            )
            // The weighted Spacer takes the leftover width, pushing the icon to the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = icon,
                contentDescription = iconDescription,
                modifier = Modifier.semantics { }.padding(
                        end = dimensionResource(
                            R.dimen.space_r4
                        )
                    )
                    .testTag(stringResource(R.string.sort_item_icon) + tag),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // Only the row at index 0 gets a divider below it, separating the two items; the last row
        // has none.
        if (index < 1) {
            MenuDivider()
        }
    }
}
