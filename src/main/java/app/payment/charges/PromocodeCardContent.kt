/*
 * Column content for the promocode card: a full-width column padded equally on both sides shows,
 * in order, the shipment tracking number, a divider and the status section. The tracking number's
 * click handler is a ResolveAndRunAction built from the page state, context, scope and both
 * callbacks.
 */
package app.payment.charges

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.labelpage.GuestLabelCreatedPageUserState
import kotlinx.coroutines.CoroutineScope

internal class PromocodeCardContent(
    private val viewModel: GuestLabelCreatedPageUserState,
    private val context: Context,
    private val scope: CoroutineScope,
    private val onSelected: Function3<String, SnackbarDuration, String, Unit>,
    private val onDone: Function0<Unit>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(2131165318),
                    end = dimensionResource(2131165318)
                )
                .fillMaxWidth()
        ) {
            // Null when the page has no initialState yet; showTrackingNumber receives the null as
            // is.
            val shipTrackingNumber = viewModel.initialState?.shipmentTrackingNumber
            // Keyed on all five inputs, so the handler is rebuilt only when one of them changes,
            // not on every recomposition.
            val onShipClicked = remember(
                viewModel,
                context,
                scope,
                onSelected,
                onDone
            ) {
                ResolveAndRunAction(viewModel, context, scope, onSelected, onDone)
            }
            ShipTrackingContent.showTrackingNumber(shipTrackingNumber, onShipClicked, composer, 0)
            ShipTrackingContent.drawDivider(composer, 0)
            ShipTrackingContent.showStatus(viewModel, composer, 0)
        }
    }
}
