/*
 * Loads the user data into the delivery view model's userDataState, then logs the known-user
 * screen view built from that data.
 */
package app.sysator

import app.support.Analytics
import app.support.AnalyticsMapper

class AuthorizeEnrollmentLambda(
    private val viewModel: DeliveryInstructionsViewModel,
) {

    suspend operator fun invoke() {

        // Stored first because the analytics params below read userDataState; logging before this
        // line would report the earlier user data.
        viewModel.userDataState.value = viewModel.userPreferenceUseCase.invoke()

        Analytics.logEvent(
            event = "Authorize Shipment Release: Known User Screen",
            params = AnalyticsMapper.buildScreenViewParams(
                userData = viewModel.userDataState.value,
                page = "SysaTor/AuthorizeEnrollment",
                event = "Authorize Shipment Release: Known User Screen",
                feature = "SysaTor",
                authStatus = null,
                actions = null,
            ),
        )
    }
}
