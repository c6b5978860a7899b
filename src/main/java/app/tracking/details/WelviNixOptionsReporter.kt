/*
 * Picks the cancel event type from the view model's intercept check. It passes that type to
 * CancelTracker.track with the intercept option from the model and the current user data.
 */
package app.tracking.details

import app.tracking.dco.TrackingDetailsViewModel
import cancel.delivery.CancelEventType
import cancel.delivery.CancelTracker
import cancel.delivery.DeliveryCancelHelper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import kotlinx.coroutines.CoroutineScope

class WelviNixOptionsReporter(
    private val viewModel: TrackingDetailsViewModel,
    private val model: TrackingDetailsModel
) {
    /**
     * Sends the same cancel telemetry as WelviNixOptionsTracker: intercept or standard type
     * with the intercept option.
     */
    suspend fun invoke(scope: CoroutineScope) {
        val isIntercept = viewModel.isShipperSiiIntercepted()
        // When getInterceptOption returns null, an empty string is sent as the option.
        val cancelOption = DeliveryCancelHelper.getInterceptOption(model.welviNixOptions) ?: ""
        // The userDataStateFlow value must be a non-null UserDataPreference, or the cast throws
        // and nothing is tracked.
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
