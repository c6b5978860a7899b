/*
 * Draws a bottom navigation bar with one equally weighted slot per tab, leaving out the store tab
 * when the view model does not enable it. The bar colour follows the dark-theme check. Each slot
 * is drawn by NavigationItem, which stacks a selection marker, the tab icon and a one-line label,
 * all tinted by whether the tab's route matches selectedBottomTab. Taps are passed to the caller's
 * onSelectedItem. Choosing the same tab again is reported to the view model through a
 * LaunchedEffect.
 */
package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.account3.HomeViewModel
import app.support.AutomationStrings
import app.ui.delivery.EmptySemanticsCallback
import app.sylerix.SemanticsSetter2
import theme.DarkThemeChecker
import app.support.TextUnits
import app.ui.AppNavigationBar
import app.ui.theme2.AppColors
import app.nav.tabs.NavTab
import evtazo.ui.addSpacer
import coil3.compose.k_2

/**
 * The caller owns both selectedBottomTab and previousSelectedBottomTab; this composable only
 * compares them and never changes them.
 */
@Composable
fun BottomNavigationBar(
    items: List<NavTab>,
    selectedBottomTab: String,
    previousSelectedBottomTab: String,
    homeViewModel: HomeViewModel,
    onSelectedItem: (NavTab) -> Unit,
) {
    val modifier = k_2.c(Modifier)
    val containerColor = if (DarkThemeChecker.isDarkTheme()) {
        AppColors.navigationBarDark
    } else {
        AppColors.navigationBarLight
    }

    AppNavigationBar(
        modifier,
        containerColor,
        Color.Transparent,
        null
    ) {
        // Every drawn tab gets weight(1f), so the visible tabs split the width evenly, and a
        // skipped store tab leaves its share to the rest.
        items.forEach { item ->
            val isSelected = selectedBottomTab == item.route
            val color = if (selectedBottomTab == item.route) {
                AppColors.tabSelected
            } else {
                AppColors.tabUnselected
            }

            // The store tab is only shown when the view model enables it
            if (item == NavTab.StoreTab && !homeViewModel.isStoreTabEnabled()) return@forEach

            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                content = {
                    NavigationItem(
                        navTab = item,
                        selected = isSelected,
                        color = color,
                        onSelectedItem = { onSelectedItem(item) }
                    )
                }
            )
        }
    }

    // The key is the Boolean result of the comparison, so the effect restarts only when that
    // result flips. For example, if the previous tab is "home" and the selected tab changes from
    // "orders" to "home", the key goes from false to true and the reselection is reported.
    LaunchedEffect(key1 = selectedBottomTab == previousSelectedBottomTab) {
        if (selectedBottomTab == previousSelectedBottomTab) {
            // If no item's route matches the selected route, nothing is reported.
            val selectedItem = items.firstOrNull { it.route == selectedBottomTab }
            if (selectedItem != null) {
                homeViewModel.onBottomTabReselected(selectedItem)
            }
        }
    }
}

/**
 * Draws one tab slot; the whole column is clickable and calls onSelectedItem, and the caller
 * decides the colour and the selected flag.
 */
@Composable
@JvmName("NavigationItem")
fun NavigationItem(
    navTab: NavTab,
    selected: Boolean,
    color: Color,
    onSelectedItem: () -> Unit
) {
    val tabDescription = stringResource(id = navTab.descriptionRes)
    // Two test tags are built from the same description with different suffix resources: the first
    // tags the icon and the second tags the label.
    val tabDescriptionSelected = AutomationStrings.appendSuffix(tabDescription, stringResource(2131826252))
    val tabDescriptionNotSelected = AutomationStrings.appendSuffix(tabDescription, stringResource(2131826254))
    val tabTitle = stringResource(id = navTab.titleRes)
    val tabAutomationTitle = AutomationStrings.joinWithUnderscore(tabTitle)
    // The automation title for the label comes from the tab title.
    val tabSelectedTitle = tabTitle
    val tabAutomationSelectedTitle = AutomationStrings.joinWithUnderscore(tabSelectedTitle)

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = dimensionResource(id = 2131165318))
            .semantics(mergeDescendants = false, properties = EmptySemanticsCallback(1))
            .clickable(onClick = onSelectedItem),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Because the two flags are opposites, only one of these blocks is shown at a time, and
        // changing the selection animates one out and the other in.
        AnimatedVisibility(
            visible = selected,
            content = VisibilityComposables.dividerContent,
        )
        AnimatedVisibility(
            visible = !selected,
            content = VisibilityComposables.iconContent,
        )
        addSpacer(2131165315, Modifier)
        Column(
            modifier = Modifier.height(dimensionResource(id = 2131165435)),
            verticalArrangement = Arrangement.Center
        ) {
            // The icon and the label use the same colour value, so both change together when the
            // selection changes.
            Icon(
                painter = painterResource(id = navTab.iconRes),
                contentDescription = tabAutomationTitle,
                modifier = Modifier.testTag(tabDescriptionSelected),
                tint = color
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = 2131165657)))
        // The label is kept to one line and cut with an ellipsis; its font size and line height
        // come from dimension resources converted by TextUnits.fromDp.
        Text(
            text = stringResource(id = navTab.labelRes),
            modifier = Modifier
                .semantics(
                    mergeDescendants = false,
                    properties = SemanticsSetter2(tabAutomationSelectedTitle, 1)
                )
                .testTag(tabDescriptionNotSelected),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall.copy(
                fontSize = TextUnits.fromDp(dimensionResource(id = 2131165660)),
                lineHeight = TextUnits.fromDp(dimensionResource(id = 2131165443))
            ),
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = 2131165315)))
    }
}
