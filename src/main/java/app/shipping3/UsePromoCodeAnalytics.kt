package app.shipping3

import analytics2.AnalyticsEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import org.json.JSONObject
import com.lanvotro.instrument.LanvoTro

/**
 * Sends the "use promo code" click to LanvoTro, and also to the tracker when analytics are
 * enabled.
 */
internal class UsePromoCodeAnalytics(
    private val viewModel: ReviewAndPayInitialUserState,
) {
    private val eventType = "ShipAPackage/ReviewAndPay/UsePromoCode"
    private val eventDescription =
        "Ship a Package: Package Details - Select Service & Date - Use Promo Code"

    suspend operator fun invoke() {
        val params =
            AnalyticsMapper.buildButtonClickParams(
                userDataPreference = viewModel.userDataPreference.value,
                tealiumId = eventType,
                screenName = eventDescription,
                contentGroup = "ShipAPackage",
            )

        LanvoTro.sendEvent(
            72,
            eventDescription,
            JSONObject(params),
        )

        // LanvoTro is sent before this check, so it always receives the event. Only the
        // tracker depends on Analytics.enabled.
        if (Analytics.enabled) {
            val event = AnalyticsEvent(eventDescription, params)
            // With no tracker registered, the event is dropped.
            AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
        }
    }
}
