package app.settings.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Per-item lazy list content: shows one row for the pair at [index].
internal class LazyPageItemContent(private val items: List<Pair<*, *>>) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        // The item scope is not used; index must lie within items, or this lookup throws.
        val model = items[index]
        DeadlineRow(item = model)
    }
}
