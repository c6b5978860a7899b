package changedelivery

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.delivery.ChangeDeliveryScreen
import changedeliverymodel.ChangeDeliveryUnknownViewModel
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType

/**
 * The delivery change options of [trackingNumber] for a receiver the app does not know: the
 * options screen, whose choices ask a logged-out user to sign up and a signed-in one to add the
 * delivery address to the profile, with the sign-up footer for a logged-out user. The screen is
 * the same whichever party [changeDeliveryType] names.
 */
@Composable
fun ChangeDeliveryUnknownScreen(
    navController: NavController,
    viewModel: ChangeDeliveryUnknownViewModel,
    trackingNumber: String,
    changeDeliveryType: ChangeDeliveryType,
) {
    ChangeDeliveryScreen(
        navController as NavHostController,
        trackingNumber,
        viewModel,
        true,
    )
}
