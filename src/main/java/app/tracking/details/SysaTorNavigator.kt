/*
 * On each invoke, starts an analytics coroutine in the given scope and then navigates to the
 * SysaTor tracking screen. The launch is not awaited, so navigation does not wait for the
 * analytics. Before navigating, the delivery instructions are stored under "deliveryInfo" in the
 * current back stack entry's saved state. The route itself carries the tracking number, the
 * percent-encoded first address line, the account id and three flags.
 */
package app.tracking.details

import android.net.Uri
import androidx.navigation.NavHostController
import com.galberio.mobile.android.core.model.CoreBuilder
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import app.tracking.dco.TrackingDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.text.Charsets

internal class SysaTorNavigator(
    private val scope: CoroutineScope,
    private val navigationHost: NavHostController,
    private val trackingNumber: String,
    private val coreBuilder: CoreBuilder,
    private val deliveryInstructions: ShipmentDeliveryInstructions,
    private val accountId: String,
    private val securityCodeRequested: Boolean,
    private val consentGiven: Boolean,
) : () -> Unit {
    override fun invoke() {
        val core = coreBuilder
        scope.launch(block = SysaTorAddAnalytics(core, null))
        // This cast throws if the core holds another view model type. Missing shipment details or
        // a missing address line give an empty string.
        val address = (core.viewModel as TrackingDetailsViewModel).getTrackingDetails().shipmentDetails?.shipToAddress?.addressLine1 ?: ""
        val destinations = navigationHost
        val entryStack = destinations.currentBackStackEntry
        // With no current entry, nothing is saved, but navigation still happens.
        if (entryStack != null) {
            val savedStateHandle = entryStack.savedStateHandle
            if (savedStateHandle != null) {
                savedStateHandle.set("deliveryInfo", deliveryInstructions)
            }
        }
        // The arguments are positional: the security-code flag from the instructions comes before
        // consentGiven, then securityCodeRequested, which differs from this class's field order.
        destinations.navigate(
            TrackDestination.TrackingSysaTorScreen(
                trackingNumber,
                Uri.encode(address, Charsets.UTF_8.name()),
                accountId,
                deliveryInstructions.securityCodeExists,
                consentGiven,
                securityCodeRequested,
                null,
                null,
            ),
        )
    }
}
