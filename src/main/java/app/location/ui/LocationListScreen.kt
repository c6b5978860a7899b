/*
 * Fills a lazy list with one ItemRenderer row per filter type, then appends a last row holding the
 * back action button.
 */
package app.location.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.filter.FilterType

class LocationListScreen (
    private val items: List<FilterType>,
    private val itemContent: (filterType: FilterType, index: Int, onClickOptions: (FilterType, String) -> Unit) -> Unit,
    private val onBack: () -> Unit
) : (LazyListScope) -> Unit{
    override fun invoke(p1: LazyListScope) {
        // The same list is passed as both the items and the selected items.
        val renderer = ItemRenderer(items, itemContent, items)
        // With a null key, rows are identified by position; ItemKeyProvider supplies the content
        // type.
        p1.items(
            items.size,
            key = null,
            contentType = ItemKeyProvider(items),
            itemContent = { index -> renderer(this, index) }
        )
        val content = ItemContent(onBack)
        // Added after the filter rows, so the button is always last.
        p1.item {
            content(this)
        }
    }
}
