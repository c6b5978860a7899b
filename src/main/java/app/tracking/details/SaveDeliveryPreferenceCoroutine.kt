/*
 * Shows a success snack bar, then records an analytics event for the intercept option taken from
 * the tracking details' options. The event is tagged as a shipper-intercepted or a standard flow
 * and carries the current user data.
 */
package app.tracking.details

import analytics.DeliveryAnalytics
import analytics.DeliveryOptionUtils
import analytics.InterceptType
import androidx.compose.material3.SnackbarDuration
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel

internal suspend fun saveDeliveryPreference(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    message: String,
    viewModel: TrackingDetailsViewModel,
    trackingDetails: TrackingDetailsModel
) {
    showSnackBar(message, SnackbarDuration.Short, "success")
    val isShipperSiiIntercepted = viewModel.isShipperSiiIntercepted()
    val options = trackingDetails.getWelviNixOptions()
    // A null option is sent as an empty string.
    val interceptOption = DeliveryOptionUtils.getInterceptOption(options)
    val chain = if (isShipperSiiIntercepted) {
        InterceptType.Shipper.SiiIntercepted
    } else {
        InterceptType.Shipper.Standard
    }
    DeliveryAnalytics.trackInterceptOption(
        interceptOption ?: "",
        chain,
        viewModel.userDataStateFlow.value as UserDataPreference
    )
}
