package app.balancedue

import androidx.compose.foundation.lazy.LazyListScope
import com.galberio.mobile.android.tracking.trackingdetails.model.BalanceDueShipment

/**
 * Content of the balance due list: a leading header item followed by one row per shipment.
 */
class BalanceDueLazyContent(
    private val shipments: List<BalanceDueShipment>,
    private val onItemClick: (BalanceDueShipment) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * The header always takes list position 0, so shipment rows sit one slot later; an empty
     * shipment list still shows the header.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = BalanceDueListHeader.content)
        val size = shipments.size
        lazyListScope.items(size) { index ->
            BalanceDueItemRenderer(shipments, onItemClick, index)
        }
    }
}
