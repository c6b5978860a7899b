/*
 * Renders one lazy-list row for each index by looking up the filter type, passing it with the row
 * callback to LocationTypeRow, and drawing an inset divider beneath it.
 */
package app.storelocator.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.R
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import storelocator.FilterType

/**
 * Implements the composable LazyItemScope extension function type, so an instance can stand in for
 * a lazy item content lambda.
 */
class  LazyItemContent(
    private val items: List<FilterType>,
    private val rowContent: (item: FilterType, index: Int, listSize: Int) -> Unit,
    private val lastItems: List<FilterType>
): @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException when index falls outside items.
        val item = items[index]
        LocationTypeRow(item, index, rowContent)
        // Divider between rows, left out after the last one
        if (index != lastItems.lastIndex) {
            // The size of lastItems, not items, decides which index gets no divider.
            HorizontalDivider(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.horizontalMargin),
                    end = dimensionResource(id = R.dimen.horizontalMargin),
                ),
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkDivider else AppColors.lightDivider,
            )
        }
    }
}
