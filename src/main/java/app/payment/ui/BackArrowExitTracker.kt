/*
 * Turns a back-arrow exit from checkout into analytics. One parameter map is built from the
 * checkout state's current user data and fixed path, name and section strings, and it feeds both
 * event sinks. The state's request and rates values are then passed on for the delivery-option
 * exit event.
 */
package app.payment.ui

import app.checkout3.CheckoutState
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

class BackArrowExitTracker(
    val viewModel : CheckoutState
) {
    /**
     * Sends the back-arrow exit event to LanvoTro always, to the tracker registry only when
     * analytics is on, then the delivery-specific exit tracking.
     */
    suspend fun kotlinx.coroutines.CoroutineScope.track() {
        val actionValues =
            AnalyticsMapper.buildButtonClickParams(viewModel.userDataState.value, "Payment/Checkout/Back", "Payment: Checkout - Exit - Back Arrow", "Payment")

        LanvoTro.sendEvent(72, "Payment: Checkout - Exit - Back Arrow", JSONObject(actionValues))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Payment: Checkout - Exit - Back Arrow", actionValues)
            // When no tracker is current, the ?. call skips the event and nothing fails.
            AnalyticsTracker.trackerRegistry.current()?.track(event)
        }
        ChangeDeliveryScreens.TrackCheckoutExit(
            viewModel.checkoutArgs.chargeAndPaymentRequestState,
            viewModel.userDataState.value,viewModel.checkoutArgs.getRatesApiState)
      
    }
}
