/*
 * A composable lambda that renders the given session items and then overwrites the shared session
 * API state with an empty TelroTraApiState.
 */
package app.ship.ui

import androidx.compose.runtime.Composable
import app.account.ResultState
import com.galberio.mobile.android.configuration.ShippingConfiguration
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import telrotra.TelroTraApiState

// Shows the session items list and resets the shared API state.
class ShipPickupContent(
    private val items: ArrayList<SessionItems>,
    private val configuration: ShippingConfiguration?,
    private val onItemSelected: (SessionItems) -> Unit,
    private val sessionState: ResultState<TelroTraApiState>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val pickupItems = items
        val config = configuration
        // isPickupEnabled is null when no configuration was supplied, and it is passed to
        // ShipmentsList as is.
        val isPickupEnabled = config?.getPickupWhereYouLeftOffEnabled()
        ShipmentsList(pickupItems, isPickupEnabled, onItemSelected)
        // This reset runs every time invoke composes, after the list has been emitted.
        sessionState.setValue(TelroTraApiState(null))
    }
}
