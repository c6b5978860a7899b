/*
 * Fills a lazy list with one row per element of items. Each row is drawn by VaEnvItemContent,
 * which also receives the full list and the same shared int state.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState

class LazyListContent(
    val items: List<Any>,
    val state: MutableIntState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(items) { item -> VaEnvItemContent(item, items, state) }
    }
}
