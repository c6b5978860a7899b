/*
 * Click handler for driver instructions that launches the analytics event in the given scope. When
 * delivery instructions are present, it passes them to the next screen and navigates to the
 * instructions screen. The instructions travel through the current back stack entry's saved state.
 * Plain values such as the tracking number, the first address line and the eligibility flags go
 * into the destination's arguments.
 */
package app.ui.delivery

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import shipping.address.ShipToAddress2

class NavigateSysaTor(
    private val scope: CoroutineScope,
    private val deliveryInfo: ShipmentDeliveryInstructions?,
    private val navController: NavHostController,
    private val trackingNumber: String,
    private val packageAddress: ShipToAddress2,
    private val localisedHoldAtLocationText: String,
    private val isBrineRenEligible: Boolean,
    private val isSecurityCodeEligible: Boolean,
    private val packageType: Int,
    private val preference: UserDataPreference,
) : Function0<Unit> {

    override operator fun invoke() {
        // The event is launched without being awaited, so it fires even when deliveryInfo is null
        // and navigation is skipped.
        CoroutineLauncher.launch(scope) { AddSysaTorEvent(preference)() }
        deliveryInfo?.let {
            // This is written before navigate, while currentBackStackEntry is still the screen
            // being left; after navigating it would refer to the new destination.
            navController.currentBackStackEntry?.savedStateHandle?.set("deliveryInfo", deliveryInfo)
            navController.navigate(
                TrackDestination.TrackingSysaTorScreen(
                    trackingNumber = trackingNumber,
                    address = packageAddress.addressLine1,
                    selectedLocation = localisedHoldAtLocationText,
                    isSecurityCodeExists = deliveryInfo.securityCodeExists,
                    isSecurityCodeEligible = isSecurityCodeEligible,
                    isBrineRenEnabled = isBrineRenEligible,
                    packageType = packageType,
                    shipToCountryCode = packageAddress.country,
                ),
            )
        }
    }

}
