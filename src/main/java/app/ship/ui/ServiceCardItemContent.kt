/*
 * Composable content for an index-based lazy list item that renders one service card. The card is
 * wrapped in a Box whose modifier animates position changes over 500 ms with slow-out easing. The
 * card's selection callback is bound to this item's index.
 */
package app.ship.ui

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galberio.mobile.android.ship.model.ServiceCardItem
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope

class ServiceCardItemContent(
    private val items: List<ServiceCardItem>,
    private val model: EntryFieldViewModel,
    private val onSelect: (Int) -> Unit,
    private val scope: CoroutineScope,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index comes from the list, so its item count must not exceed the size of items, or
        // this lookup throws.
        val item = items[index]
        // Only the placement is animated; no fade in or fade out
        val itemModifier = with(lazyItemScope) {
            Modifier.animateItem(
                fadeInSpec = null,
                placementSpec = tween(durationMillis = 500, easing = LinearOutSlowInEasing),
                fadeOutSpec = null,
            )
        }
        Box(modifier = itemModifier) {
            // The lambda captures index, so onSelect receives the card's position without the card
            // reporting it.
            ShipEntryScreen.serviceCard(item, index, model, { onSelect(index) }, scope)
        }
    }
}
