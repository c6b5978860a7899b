package app.tracking.details

import androidx.navigation.NavHostController
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions

/** The gate-code notification's action (TrackingActionHandler's 34). */
object SignatureNavigation {
    /**
     * A signed-in user ([isSessionValid]) goes to the shipment's driver instructions, where its gate
     * (security) code is entered, with its [instructions]; without a session, to profile creation,
     * as the handler's other actions do.
     */
    fun navigate(viewModel: TrackingDetailsViewModel, navController: NavHostController, instructions: ShipmentDeliveryInstructions?, isSessionValid: Boolean) {
        if (isSessionValid) {
            ButtonRenderers.openInstructions(viewModel.currentTrackingDetails(), instructions ?: ShipmentDeliveryInstructions(),
                navController, viewModel.trackingNumber)
        } else {
            navController.navigate(LoginAndSignUpDestination.CreateProfileScreen())
        }
    }
}
