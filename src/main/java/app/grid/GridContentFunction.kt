/*
 * Fills a lazy grid with one item per entry in entintyIds. ItemIndexLookup over the same list
 * supplies each item's key, and ItemContent, wrapped as a composable lambda, draws each item.
 */
package app.grid

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance

class GridContentFunction(
    val entintyIds: ArrayList<Any>,
    val entityId: Function1<*, Any>
) : Function1<LazyGridScope, Unit> {
    override operator fun invoke(f: LazyGridScope) {
        f.items(
            entintyIds.size,
            key = ItemIndexLookup(entintyIds),
            itemContent = composableLambdaInstance(-1117249557, true, ItemContent(entintyIds, entityId))
        )
        return 
    }
}
