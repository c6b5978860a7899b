/*
 * Records a click on this change-delivery-options button. AnalyticsMapper builds the button-click
 * parameters with the ChangeDelivery content group, and LanvoTro receives them as JSON. The same
 * map goes to the current AnalyticsTracker only when Analytics.enabled is true.
 */
package app.tracking.details

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import app.tracking.dco.TrackingDetailsViewModel
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker
import org.json.JSONObject

class SurePostButtonTracker(
    private val viewModel: TrackingDetailsViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        // The userDataPreference value must be a non-null UserDataPreference, or the cast throws
        // before either event is sent.
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = viewModel.userDataPreference.value as UserDataPreference,
            tealiumId = "ChangeDelivery/SurepostButtonClick",
            screenName = "Change Delivery: SurePost Change Delivery Options Button",
            contentGroup = "ChangeDelivery"
        )

        LanvoTro.sendEvent(
            72,
            "Change Delivery: SurePost Change Delivery Options Button",
            JSONObject(params)
        )

        if (Analytics.enabled) {
            AnalyticsTracker.TrackerHolder.current()?.track(
                AnalyticsEvent("Change Delivery: SurePost Change Delivery Options Button", params)
            )
        }
    }
}
