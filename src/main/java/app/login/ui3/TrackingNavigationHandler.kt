/*
 * Picks the screen to open after a login begun from a tracking flow. Without a login response or
 * enrollments, it opens tracking details. With enrollments, navigateFromKey chooses the target. An
 * onboarding-eligible hasNavigatedFromBrineRen caller gets a destination built from the tracking
 * response's address, security-code and notification data. Other keys lead to tracking details or
 * the post-login destination. Most branches end with resetAllFields.
 */
package app.login.ui3

import android.net.Uri
import androidx.navigation.NavHostController
import app.tracking5.TrackingState
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.navigation.destination.TrackDestination

class TrackingNavigationHandler(
    private val viewModel: LoginViewModel,
    private val navigateFromKey: String,
    private val state: TrackingState,
    private val navController: NavHostController,
    private val trackingNumber: String,
    private val sourceTab: String,
    ) {
    suspend operator fun invoke() {
        val loginResponse =
            viewModel.loginState.value.loginResponse
        val enrollmentsResponse =
            loginResponse?.getEnrollmentsResponse
        // Both parts are needed: a null response, or a null or empty enrollment list, falls
        // through to the final else.
        if (loginResponse != null &&
            (enrollmentsResponse != null && enrollmentsResponse.isNotEmpty())) { // The account has enrollments

            // If the consumer came from the driver instructions
            // Then navigate to the driver instructions screen
            val trackingResponse = state.trackingDetailsResponse
            val isUpgradeEligible = viewModel.isOnboardingEligible()
            // Both eligibility and the BrineRen key are required; a BrineRen caller that is not
            // eligible reaches tracking details in the else below.
            if (isUpgradeEligible && navigateFromKey == "hasNavigatedFromBrineRen") {
                // The delivery instructions are saved under deliveryInfo on the entry that is
                // current before navigate runs; a null tracking response stores null.
                navController.currentBackStackEntry?.savedStateHandle?.set("deliveryInfo", trackingResponse?.shipmentDeliveryInstructions)
                // The destination's upgrade flag comes from a second call to isOnboardingEligible.
                val isUpgradeUpsEligible =
                    viewModel.isOnboardingEligible()
                // Takes the type of the first notification typed 2 or 14, else -1; for example,
                // types 5, 14, 2 give 14.
                val shipmentOptionFlag =
                    trackingResponse?.notifications
                        ?.firstOrNull { it.type == 2 || it.type == 14 }?.type ?: -1
                // The ship-to address is passed through Uri.encode before it becomes a navigation
                // argument.
                val rawShipToAddress = trackingResponse?.shipmentDetails?.displayShipToAddress
                val encodedShipToAddress = Uri.encode(rawShipToAddress, "UTF-8")
                val securityCodeExists = trackingResponse?.shipmentDeliveryInstructions?.securityCodeExists
                val securityCodeEligible = trackingResponse?.shipmentDeliveryInstructions?.securityCodeEligible
                navController.navigate(
                    TrackDestination.TrackingSysaTorScreen(
                        trackingNumber, encodedShipToAddress,
                        sourceTab,
                        securityCodeExists,
                        securityCodeEligible,
                        isUpgradeUpsEligible, shipmentOptionFlag
                    )
                )
                viewModel.resetAllFields()
            } else {

                // If the consumer came from the driver instructions
                // Navigate back to the Tracking Details screen
                if (navigateFromKey == "hasNavigatedFromBrineRen") {
                    // Neither this branch nor the info-card branch below calls resetAllFields.
                    navigateToTrackingDetails(navController, trackingNumber)
                } else if (navigateFromKey == "hasNavigatedFromInfoTrackCard") {
                    // If the consumer used the track info card
                    // Then navigate to the tracking details screen
                    navController.navigate(
                        TrackDestination.TrackingDetailsScreen(
                            trackingNumber = trackingNumber,
                            isOrigin = true,
                            sourceTab = "trackTab"
                        )
                    )
                } else if (navigateFromKey == "hasNavigatedFromUpgradeToUPS" ||
                    navigateFromKey == "hasNavigatedFromChangeDelivery"
                ) {
                    // Tracking details opens only when a tracking response is loaded, but the
                    // fields are reset in both cases.
                    if (trackingResponse != null) {
                        navigateToTrackingDetails(navController, trackingNumber)
                    }
                    viewModel.resetAllFields()
                } else {
                    // Any key not listed above goes to the post-login destination with true.
                    navigateAfterLogin(navController, true)
                    viewModel.resetAllFields()
                }
            }
        } else {
            //Navigate to tracking detail screen
            navigateToTrackingDetails(navController, trackingNumber)
            // This branch resets the fields after opening tracking details.
            viewModel.resetAllFields()
        }
    }
}
