/*
 * Records a button-click analytics event when PayPal is chosen as the payment method, building its
 * parameters from the checkout model's current user data.
 */
package app.payment.ui

import analytics2.AnalyticsEvent
import app.checkout3.CheckoutState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

class PayPalSelectionTracker(
	private val model: CheckoutState
) {

	fun track() {
        val event = "Payment: SPM - PayPal"
        // The user data is read from userDataState at track time, so each call reflects its
        // current value.
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = model.userDataState.value,
            tealiumId = "Payment/SelectPaymentMethod/SelectPaypal",
            screenName = event,
            contentGroup = "Payment"
        )
        // LanvoTro always gets the event; the analytics tracker only when Analytics.enabled
        // is set.
        LanvoTro.sendEvent(72, event, JSONObject(params))
        if (Analytics.enabled) {
            val analyticsEvent = AnalyticsEvent(event, params)
            // A null tracker instance skips this send without error.
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
