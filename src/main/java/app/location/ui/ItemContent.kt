/*
 * Lazy-list item content that draws one action button wired to the click callback.
 */
package app.location.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemContent(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        ActionButton(onClick)
    }
}
