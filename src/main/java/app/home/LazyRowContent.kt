/*
 * Adds one lazy item per element of items. Each item is drawn by FromMeOptionItem with the whole
 * list, the callbacks, the selectable flag, the tags and its own index.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import kotlin.Unit

class LazyRowContent(
    val items: List<Any>,
    val onItemClick: (Any) -> Unit,
    val selectable: Boolean,
    val onDismiss: (Any) -> Unit,
    val tags: List<Any>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = items
        // A null key leaves items keyed by position. contentType comes from IndexedItemGetter over
        // the same list.
        scope.items(list.size, key = null, contentType = IndexedItemGetter(list)) { index ->
            FromMeOptionItem(
                items = list,
                onItemClick = onItemClick,
                selectable = selectable,
                onDismiss = onDismiss,
                tags = tags,
                index = index
            )
        }
    }
}
