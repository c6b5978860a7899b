/*
 * Handles a click on the continue button of the enrollment authorization step. It logs an
 * analytics event and starts security-code tracking in the given scope. If the view model reports
 * the input as valid, it submits the three entered values; otherwise it raises both error flags.
 */
package app.preferences.ui

import androidx.navigation.NavHostController
import app.sysator.DeliveryInstructionsViewModel
import app.sysator.PreferenceViewModel
import app.support.AnalyticsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AuthorizeContinueAction(
    private val scope: CoroutineScope,
    private val viewModel: DeliveryInstructionsViewModel,
    private val navController: NavHostController,
    private val enrollmentNumber: String,
    private val lastName: String,
    private val zipCode: String,
    private val action: PreferenceViewModel
) : () -> Unit {
    override fun invoke() {
        AnalyticsProvider.getLogger()?.logEvent("Authorize Enrollment Continue Clicked")
        // The launch does not wait, so the validity check and submit below run without waiting for
        // tracking to finish.
        scope.launch {
            action.trackSecurityCode()
        }
        if (viewModel.isEnrollmentInputValid.value) {
            if (viewModel.isEnrolledInDiversion.value) {
                // The flag goes on the previous back-stack entry, so the screen returned to can
                // read isPrefDataRefreshRequired; it is set only when diversion enrollment is
                // reported.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    key = "isPrefDataRefreshRequired", value = true
                )
            }
            viewModel.submitPreferences(enrollmentNumber, lastName, zipCode)
        } else {
            viewModel.showEnfOrLastNameOrSubNameErrorMsg.value = true
            viewModel.showEnfOrLastNameOrSubNameError.value = true
        }
    }
}
