/*
 * Draws one row of the location-type filter list: the filter item at the given index, then a
 * horizontal divider. The divider is inset by the account margin on both sides, and its color is
 * picked by the dark-theme check.
 */
package app.location.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.filter.FilterType
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import theme.DarkThemeChecker
import resources.DimensionResources

class ItemRenderer (
    private val items: List<FilterType>,
    private val onSelect: (filterType: FilterType, index: Int, onClickOptions: (FilterType, String) -> Unit) -> Unit,
    private val selectedItems: List<FilterType>
)
{
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The list is indexed directly, so index must lie in 0..items.lastIndex or this throws;
        // onSelect is handed to the item unchanged.
        LocationTypeFilterItem(items[index], index, onSelect)
        // Divider below every item except the last one
        if (index != items.lastIndex) {
            // With three items, rows 0 and 1 get a divider and row 2 does not; a one-item list
            // gets no divider at all.
            HorizontalDivider(
                modifier = Modifier.padding(
                    start = DimensionResources.dimension(R.dimen.my_account_margin),
                    end = DimensionResources.dimension(R.dimen.my_account_margin)
                ),
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight
            )
        }
    }
}
