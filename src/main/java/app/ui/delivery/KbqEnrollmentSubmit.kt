/*
 * When an enrollment token is present, it marks the view model as submitting and then navigates to
 * the deliver-to-another-address flow with "RD", the view model's country code and the address's
 * country. A null or empty token does nothing.
 */
package app.ui.delivery

import app.changedelivery.ChangeDeliveryViewModel
import androidx.navigation.NavHostController
import shipping.address.ShipToAddress2

class KbqEnrollmentSubmit(
    private val enrollmentToken: String?,
    private val navController: NavHostController,
    private val viewModel: ChangeDeliveryViewModel,
    private val shipToAddress: ShipToAddress2,
) {

    /**
     * Handle KBQ enrollment submission.
     *
     */
    suspend operator fun invoke() {
        if (!enrollmentToken.isNullOrEmpty()) {
            val navController = navController
            val kbqToken = navController.currentBackStackEntry?.savedStateHandle?.remove<Any?>("kbqEnrollmentToken?") as String?
            viewModel.isSubmitting.value = true
            ChangeDeliveryScreens.navigateToDeliverAnotherAddress(navController, viewModel, "RD", viewModel.countryCode, shipToAddress.country)
        }
    }

}
