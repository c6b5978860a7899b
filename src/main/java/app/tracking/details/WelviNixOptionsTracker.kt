/*
 * Sends one cancel telemetry event. The view model's intercept check picks the Intercept or
 * Standard WelviNix type, and the model's options supply the intercept option. CancelTracker.track
 * receives both along with the current user data.
 */
package app.tracking.details

import app.tracking.dco.TrackingDetailsViewModel
import cancel.delivery.CancelEventType
import cancel.delivery.CancelTracker
import cancel.delivery.DeliveryCancelHelper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import kotlinx.coroutines.CoroutineScope

/**
 * Logs the DCO `isShipperSiiIntercepted` / `cancelOption` telemetry.
 */
class WelviNixOptionsTracker(
    private val viewModel: TrackingDetailsViewModel,
    private val model: TrackingDetailsModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        val isIntercept = viewModel.isShipperSiiIntercepted()
        // A null intercept option becomes an empty string, so track always gets a non-null option.
        val cancelOption = DeliveryCancelHelper.getInterceptOption(model.welviNixOptions) ?: ""

        CancelTracker.track(
            option = cancelOption,
            type = if (isIntercept) {
                CancelEventType.WelviNixTypes.Intercept.instance
            } else {
                CancelEventType.WelviNixTypes.Standard.instance
            },
            dataPreference = viewModel.userDataStateFlow.value as UserDataPreference
        )
    }
}
