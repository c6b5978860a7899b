/*
 * Hands the delivery instructions to the current back-stack entry's saved state under
 * "deliveryInfo", then navigates to the tracking screen. The screen's arguments come from the
 * tracking response, the address state and the selected location.
 */
package app.ui2

import android.net.Uri
import androidx.navigation.NavController
import addaddress.AddAddressUserState
import app.enrollment.state.TrackingState
import com.galberio.mobile.android.navigation.destination.TrackDestination
import kotlinx.coroutines.CoroutineScope

internal class SysaTorNavAction(
    val navController: NavController,
    val trackingState: TrackingState,
    val addressState: AddAddressUserState,
    val selectedLocation: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Stored before navigate, while the current entry is still the screen being left. With no
        // current entry nothing is stored, but navigation still proceeds.
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "deliveryInfo",
            trackingState.trackingDetailsResponse.shipmentDeliveryInstructions
        )
        // The ship-to address is passed through Uri.encode before going into the route. Both
        // eligibility flags fall back to false when the instructions are missing, while
        // showSecurityCode stays nullable. selectLocation comes from the address state, whereas
        // currentLocation is the constructor's selectedLocation.
        navController.navigate(
            TrackDestination.TrackingSysaTorScreen(
                trackingNumber = addressState.addAddressInitialValue.trackingNumber,
                address = Uri.encode(
                    trackingState.trackingDetailsResponse.shipmentDetails?.displayShipToAddress,
                    "UTF-8"
                ),
                selectLocation = addressState.addAddressInitialValue.selectedDeliveryLocation,
                showSecurityCode = trackingState.trackingDetailsResponse.shipmentDeliveryInstructions?.securityCodeExists,
                securityCodeEligible = trackingState.trackingDetailsResponse.shipmentDeliveryInstructions?.securityCodeEligible
                    ?: false,
                leaveAtEligible = trackingState.trackingDetailsResponse.shipmentDeliveryInstructions?.leaveAtEligible
                    ?: false,
                currentLocation = selectedLocation
            )
        )
    }
}
