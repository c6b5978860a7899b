/*
 * Renders the shipment at the given index as one BalanceDueItem card, and only for index 0 places
 * a vertical spacer before it, so the first card gets extra room below the header item that
 * BalanceDueLazyContent emits ahead of the rows.
 */
package app.balancedue

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.tracking.trackingdetails.model.BalanceDueShipment

/**
 * One row of the balance due list; the first row gets a spacer above it.
 */
@Composable
internal fun BalanceDueItemRenderer(
    shipments: List<BalanceDueShipment>,
    onItemClick: (BalanceDueShipment) -> Unit,
    index: Int,
) {
    if (index == 0) {
        Spacer(
            Modifier.fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.margin_xsmall))
        )
    }
    // The index must fall in 0 until shipments.size, or the list lookup throws.
    BalanceDueItem(shipments[index], onItemClick)
}
