package app.ui.delivery

import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import app.changedelivery.ReturnToSenderViewModel
import app.di.UserDataMap
import app.support.Analytics
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

class RedeliverConfirmEvent(
    private val viewModel: ReturnToSenderViewModel,
) {

    /**
     * Analytics tracking for Redeliver to My Address confirmation.
     *
     */
    suspend operator fun invoke() {
        // The prefix ends in " - " and the country is passed separately, so the label sent is
        // presumably this prefix joined with the country; the event name itself omits the country.
        val confirmAnalyticsData = UserDataMap.buildParams(
            viewModel.userDataPreference.value, "Change Delivery - Redeliver - Selection Page - Confirm - Select - ",
            viewModel.country, "ChangeDelivery/Options/RedeliverToMyAddress", "ChangeDelivery"
        )
        LanvoTro.sendEvent(72, "Change Delivery - Redeliver - Selection Page - Confirm - Select", JSONObject(confirmAnalyticsData))
        // LanvoTro always receives the event; the second tracker is gated by the flag and
        // skipped silently when it has no instance.
        if (Analytics.isEnabled) {
            AnalyticsTracker.getInstance()?.track(
                AnalyticsEvent("Change Delivery - Redeliver - Selection Page - Confirm - Select", confirmAnalyticsData)
            )
        }
    }

}
