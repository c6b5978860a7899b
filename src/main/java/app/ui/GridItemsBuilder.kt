package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal class GridItemsBuilder(
    val items: ArrayList<Any>,
    val rowBuilder: QuickActionHandler
) : Function1<LazyGridScope, Unit> {
    override operator fun invoke(scope: LazyGridScope) {
        val chunkCount = this.items.size
        val listItemGetter = ListItemGetter(this.items)
        val lazyGridItem = LazyGridItem(this.items, this.rowBuilder)
        // Emits one grid cell per element of items. The fixed key passed to composableLambdaInstance must stay
        // stable between compositions so the item lambda keeps its identity.
        scope.items(chunkCount, contentType = listItemGetter, itemContent = composableLambdaInstance(-1117249557, true, lazyGridItem) as @Composable LazyGridItemScope.(Int) -> Unit)
    }
}
