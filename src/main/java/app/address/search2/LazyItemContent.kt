/*
 * Draws one row of a lazy suggestion list: the item at the given index becomes a suggestion row,
 * followed by a divider.
 */
package app.address.search2

import address.model.ValueLabel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.address.search3.AddressSearchViewModel

public class LazyItemContent {
    private val items: List<ValueLabel>
    private val viewModel: AddressSearchViewModel

    public constructor(viewModel: AddressSearchViewModel, items: List<ValueLabel>) {
        this.items = items
        this.viewModel = viewModel
    }

    @Composable
    public operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // index must lie in 0 until items.size, or get throws.
        val item = items.get(index)
        // A null key gives an empty test tag.
        SuggestionRow(
            text = item.label,
            testTag = item.key.orEmpty(),
            viewModel = viewModel,
            index = index
        )
        ListDivider()
    }
}
