/*
 * Builds the store screen's quick-action UI with Compose. It has a full-width activities card that
 * navigates to the in-store activity route, and a titled two-column grid of icon tiles. Each tile
 * is a QuickActionItem drawn by QuickActionCard, so the grid's caller supplies only four click
 * callbacks while titles and icons stay fixed in QuickActionsGrid. Test tags go on through
 * TestTagModifiers after every other modifier is chained.
 */
package app.screens.actions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.login.ui.TestTagModifiers
import app.navigation.screens.InStoreActivityRoute
import androidx.navigation.NavHostController
import app.ui.accessibility.combineContentDescription
import app.support.dpToSp
import app.ui.components.QuickActionTile
import theme.isDarkTheme
import app.ui.theme2.AppColors
import app.ui.theme2.Paddings
import screenstate.ScreenUiState
import coil3.compose.k_2

/**
 * Turns the navigation controller into a plain callback, so InStoreActivityButton never touches
 * navigation itself.
 */
@Composable
fun StoreQuickActionsRoute(uiState: ScreenUiState, navController: NavHostController) {
    Column(
        modifier = k_2.c(Modifier),
        horizontalAlignment = Alignment.Start
    ) {
        val onClick1 = { navController.navigate(InStoreActivityRoute) }
        InStoreActivityButton(uiState, onClick1)
    }
}

/**
 * Renders a surface-coloured card holding the activities title that reacts to taps.
 */
@Composable
fun InStoreActivityButton(uiState: ScreenUiState, inStoreActivityClick: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    val containerColor = colorScheme.surface
    val cardColors = CardDefaults.cardColors(containerColor = containerColor)
    // The border width is the same in both themes; only the colour changes with isDarkTheme.
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(R.dimen.border_width), AppColors.CardBorderLight)
    } else {
        BorderStroke(dimensionResource(R.dimen.border_width), AppColors.CardBorderDark)
    }
    // The corner radius reuses the medium padding value from a new Paddings instance.
    val mediumRadius = Paddings().mediumPadding
    val cardShape = RoundedCornerShape(mediumRadius)

    // clickable comes before padding in the chain, so it wraps the padded area: a tap in the
    // margin around the card's visible surface still fires inStoreActivityClick.
    val modifier1 = Modifier.clickable { inStoreActivityClick() }.fillMaxWidth()
    val topPadding = dimensionResource(R.dimen.padding_in_store_activity_top)
    val bottomPadding = dimensionResource(R.dimen.padding_large)

    val modifier3 = k_2.c(
        modifier1.padding(
            start = dimensionResource(R.dimen.padding_large),
            top = topPadding,
            end = dimensionResource(R.dimen.padding_large),
            bottom = bottomPadding
        )
    )
    // The tag goes on last, over the padded clickable modifier, and its text is the localized
    // in-store activity label.
    val taggedModifier = TestTagModifiers.applyTestTag(
        viewId = R.string.a11y_button,
        testTag = stringResource(R.string.in_store_activity_label),
        modifier = modifier3
    )

    Card(modifier = taggedModifier, shape = cardShape, colors = cardColors, border = border) {
        val titleResId = stringResource(R.string.title_activities)
        Text(text = titleResId, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Extends the caller's modifier rather than replacing it, so fillMaxWidth makes each tile span its
 * grid cell.
 */
@Composable
fun QuickActionCard(item: QuickActionItem, modifier: Modifier = Modifier) {
    val m = modifier.fillMaxWidth()
    val onClick = item.onClick
    val titleResId = item.titleResId

    QuickActionTile(
        modifier = m,
        contentDescription = combineContentDescription(
            stringResource(titleResId),
            stringResource(R.string.a11y_button)
        ),
        title = stringResource(titleResId),
        onClick = onClick
    ) {
        // A null description marks the icon as decorative, so the title is not read twice.
        Icon(painter = painterResource(item.iconResId), contentDescription = null)
    }
}

/**
 * The shown text and the semantics description both use title_quick_actions, while the test tag
 * uses title_quick_actions_description.
 */
@Composable
fun QuickActionsSectionTitle() {
    val description = stringResource(R.string.title_quick_actions)
    val titleResId = stringResource(R.string.title_quick_actions)
    val padding = dimensionResource(R.dimen.padding_large)
    val modifier = Modifier.padding(start = padding).semantics { contentDescription = description }
    val taggedModifier = TestTagModifiers.applyTestTag(
        viewId = R.string.a11y_heading,
        testTag = stringResource(R.string.title_quick_actions_description),
        modifier = modifier
    )
    val baseStyle = MaterialTheme.typography.titleMedium
    // Keeps titleMedium and overrides only size, weight and line height; size and line height come
    // from dp dimensions passed through dpToSp.
    val style = baseStyle.copy(
        fontSize = dpToSp(dimensionResource(R.dimen.text_size_section_title)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_section_title))
    )
    Text(
        text = titleResId,
        modifier = taggedModifier,
        color = if (!isDarkTheme()) AppColors.SectionTitleLight else AppColors.SectionTitleDark,
        textAlign = TextAlign.Start,
        style = style
    )
}

@Composable
fun QuickActionsGrid(
    onInStoreActivityClick: () -> Unit,
    onManageMelroNixClick: () -> Unit,
    onAddressBookClick: () -> Unit,
    onPrintOnlineClick: () -> Unit
) {
    // List order sets tile order. With two columns, the first two items fill row one and the last
    // two fill row two.
    val items = listOf(
        QuickActionItem(R.string.title_activities, R.drawable.ic_bag_pencil, onInStoreActivityClick),
        QuickActionItem(R.string.title_manage_bill_my_account, R.drawable.ic_mobile, onManageMelroNixClick),
        QuickActionItem(R.string.title_package_tracking, R.drawable.ic_truck, onAddressBookClick),
        QuickActionItem(R.string.title_print_online, R.drawable.ic_printer, onPrintOnlineClick)
    )

    val gridModifier = k_2.c(Modifier.padding(top = dimensionResource(R.dimen.padding_large)))

    Column(modifier = gridModifier) {
        QuickActionsSectionTitle()

        // Fixed(2) splits the width into two equal columns on any screen; a fifth item would start
        // a third row.
        val cells = GridCells.Fixed(2)
        val modifier1 = Modifier.fillMaxWidth()
        val paddingDimen = dimensionResource(R.dimen.padding_extra_small)
        // The grid's height is capped at the screen height, so the grid keeps a bounded height
        // while still showing its tiles.
        val modifier2 = modifier1.heightIn(max = LocalConfiguration.current.screenHeightDp.dp)
        val verticalSpacing = dimensionResource(R.dimen.padding_large)
        val horizontalSpacing = dimensionResource(R.dimen.padding_large)
        val contentPadding = PaddingValues(dimensionResource(R.dimen.padding_large))

        LazyVerticalGrid(
            columns = cells,
            modifier = modifier2,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)
        ) {
            // No key is given, so tiles are identified by their position in the list.
            items(items) { item ->
                QuickActionCard(item = item)
            }
        }
    }
}
