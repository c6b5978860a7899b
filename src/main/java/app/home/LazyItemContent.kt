/*
 * Renders one row of a lazy shipment list. For the given index it looks up the shipment and draws
 * a theme-coloured divider above it unless it is the first row. It then shows a selectable option
 * row whose click callback is bound to that shipment, context and snackbar controller.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import app.support.SnackbarController
import theme.DarkThemeChecker

/** Lazy list item content: a divider before every item but the first, then the item row. */
internal class LazyItemContent(
    private val items: List<ShipmentItem>,
    private val showDivider: Boolean,
    private val onClick: (ShipmentItem, Context, SnackbarController) -> Unit,
    private val context: Context,
    private val state: SnackbarController,
) {
    @Composable
    fun LazyItemScope.invoke(group: Int) {
        // items[group] throws if the index is outside the list, so the lazy list's item count must
        // not exceed items.size.
        val lastSearchedShipments = items[group]

        if (group != 0) {
            val dividerColor = if (DarkThemeChecker.isDarkTheme()) {
                AppColors.dividerDark
            } else {
                AppColors.dividerLight
            }
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = dimensionResource(2131165318)),
                color = dividerColor
            )
        }

        // Keyed on all four inputs, so the same callback object is reused across recompositions
        // until one of them changes.
        val resolvedOnClick = remember(onClick, lastSearchedShipments, context, state) {
            Invoke3Action(onClick, lastSearchedShipments, context, state)
        }
        // showDivider only controls whether the row is selectable; the divider itself depends
        // solely on the index.
        MultiSelectComposables.SelectOptionRow(
            item = lastSearchedShipments,
            isSelectable = showDivider,
            onClick = resolvedOnClick
        )
    }
}
