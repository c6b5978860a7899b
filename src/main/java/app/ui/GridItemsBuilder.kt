package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import N0.g_2 as KeyedLambda

internal class GridItemsBuilder(
    val items: ArrayList<Any>,
    val rowBuilder: QuickActionHandler
) : Function1<LazyGridScope, Unit> {
    override operator fun invoke(scope: LazyGridScope) {
        val chunkCount = this.items.size
        val listItemGetter = ListItemGetter(this.items)
        val lazyGridItem = LazyGridItem(this.items, this.rowBuilder)
        // Emits one grid cell per element of items. The fixed key passed to KeyedLambda must stay
        // stable between compositions so the item lambda keeps its identity.
        scope.c(chunkCount, listItemGetter, KeyedLambda(-1117249557, lazyGridItem, true))
    }
}
