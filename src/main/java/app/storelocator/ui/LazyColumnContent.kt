/*
 * Wraps a list and a per-item composable as a plain function on LazyListScope. It can then be
 * passed wherever a LazyColumn content lambda is expected, and it emits one lazy item per list
 * element.
 */
package app.storelocator.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable

class LazyColumnContent<T>(
    private val items: List<T>,
    private val itemContent: @Composable (item: T) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Inside the scope, items() composes each element only as it scrolls into view.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            items(items) { item ->
                itemContent(item)
            }
        }
    }
}
