/*
 * Fills a lazy list with one row per filter group, keyed by each group's id through
 * IndexedItemMapper and ItemIdProperty, so rows keep their state when the list reorders; lazy
 * lists require these keys to be unique.
 */
package app.filters

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.filter.FilterGroups
import androidx.compose.runtime.internal.composableLambdaInstance

class ItemsListContent(
    val items: List<FilterGroups>,
    val itemKeys: List<Int>,
    val onToggle: Function1<Int, Unit>,
    val onObjectsFlagsUpdate: Function3<Int, String, Boolean, Unit>,
    val selectedItem: FilterGroups
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val items = items
        // Content type is null for every row, and LazyItemContent draws each row with the same
        // expansion keys, callbacks and selected item.
        scope.items(
            count = items.size,
            key = IndexedItemMapper(items, ItemIdProperty as Function1<FilterGroups, Any>),
            contentType = ItemIndexLookup(items),
            itemContent = composableLambdaInstance(802480018, true, LazyItemContent(items, itemKeys, onToggle, onObjectsFlagsUpdate, selectedItem)) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
