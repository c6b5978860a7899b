/*
 * Adds one lazy-list item for each element of the list, and each item is drawn by
 * ShipmentItemContent with its index and the caller's content lambda. The content type comes from
 * ListItemGetter over the same list. No keys are given, so items are identified by position, and
 * an empty list adds nothing.
 */
package app.ship.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.ship.ui.ListItemGetter
import app.ship.ui.ShipmentItemContent

class LazyRowItemsBuilder(
    private val items: ArrayList<Any>,
    private val itemContent: (Any?) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val list = items
        if (list.isNotEmpty()) {
            scope.items(
                count = list.size,
                key = null,
                contentType = ListItemGetter(list),
                itemContent = { index ->
                    ShipmentItemContent(
                        shipperList = list,
                        index = index,
                        itemContent = itemContent,
                    )
                },
            )
        }
    }
}
