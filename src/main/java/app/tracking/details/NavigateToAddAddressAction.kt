/*
 * A click action that closes the address prompt, loads the prefetched address and preselected
 * instructions from the view model, and navigates to the add-address screen with them, marking the
 * tracking detail screen as the origin.
 */
package app.tracking.details

import androidx.navigation.NavHostController
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination

internal class NavigateToAddAddressAction(
    private val viewModel: TrackingDetailsViewModel,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        viewModel.isAddressPromptVisible.value = false
        viewModel.loadPreFetchedAddress()
        // Each load call runs before its value is read; the cast throws if the value is null or
        // not a String.
        val address = viewModel.preFetchedAddress.value as String
        viewModel.loadPreSelectedInstructions()
        val deliveryInstructions = viewModel.preSelectedInstructions.value as String
        // This is stringified and sent as userRequestedIns, while the destination's own routeKey
        // parameter stays null.
        val routeKey = viewModel.userRequestedInstructions.toString()
        val destination = MembershipDetailsDestination.AddAddressScreen(
            from = "trackingDetail",
            openViaDeepLinking = false,
            preSelectedInstructions = deliveryInstructions,
            preFetchedAddress = address,
            routeKey = null,
            preFetchedCoordinates = null,
            userRequestedIns = routeKey
        )
        navController.navigate(destination, AddAddressNavOptions(0))
    }
}
