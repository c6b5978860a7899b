/*
 * Records a cancel exit from payment checkout, then a second cancel event for the delivery option,
 * chosen by the checkout's chargeAndPaymentRequestState. Each event is built the same way: a
 * parameter map from the current user data is sent to LanvoTro unconditionally and to the current
 * registered tracker only when Analytics.enabled is true. The when has no else branch, so states
 * other than 1, 2, 3, 4, 7 and 8 produce only the generic cancel event.
 */
package app.payment.ui

import app.checkout3.CheckoutState
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

class CancelExitTracker(
    val viewModel: CheckoutState
) {
    /**
     * Events go out in order: the generic cancel event first, then at most one delivery-option
     * event, because only the first matching when branch runs.
     */
    suspend fun kotlinx.coroutines.CoroutineScope.track() {
        val actionValues =
            AnalyticsMapper.buildButtonClickParams(viewModel.userDataState.value, "Payment/Checkout/Cancel", "Payment: Checkout - Exit - Cancel", "Payment")

        LanvoTro.sendEvent(72, "Payment: Checkout - Exit - Cancel", JSONObject(actionValues))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Payment: Checkout - Exit - Cancel", actionValues)
            AnalyticsTracker.trackerRegistry.current()?.track(event)
        }
        when {
            // State 1 alone selects this branch, and its event is filed under the ChangeDelivery
            // section rather than Payment.
            viewModel.checkoutArgs.chargeAndPaymentRequestState == 1 -> {
                // Pick up at a UPS location
                val actionVapor =
                    AnalyticsMapper.buildButtonClickParams(viewModel.userDataState.value, "ChangeDelivery/Options/PickUpAtUps/Checkout/Exit/Cancel", "Change Delivery Options: Pick up at a UPS Location: Checkout - Cancel", "ChangeDelivery")

                LanvoTro.sendEvent(72, "Change Delivery Options: Pick up at a UPS Location: Checkout - Cancel", JSONObject(actionVapor))

                if (Analytics.enabled) {
                    val event = AnalyticsEvent("Change Delivery Options: Pick up at a UPS Location: Checkout - Cancel", actionVapor)
                    AnalyticsTracker.trackerRegistry.current()?.track(event)
                }
            }
            // States 2 and 7 share one branch, so both report the same address-change cancel
            // event; state 7 yields the same event name as state 2.
            viewModel.checkoutArgs.chargeAndPaymentRequestState == 2 ||
                    viewModel.checkoutArgs.chargeAndPaymentRequestState == 7 -> {
                // Delivery to alternate address
                val actionForward =
                    AnalyticsMapper.buildButtonClickParams(viewModel.userDataState.value, "ChangeDelivery/Options/DeliverToAnotherAddress/Checkout/Exit/Cancel", "Change Delivery - Deliver to Another Address: Checkout - Exit - Cancel - " + viewModel.checkoutArgs.getRatesApiState, "ChangeDelivery")

                // The rates value is appended only to the name given to the parameter builder; the
                // LanvoTro and registry event names stay fixed, so the rates value reaches those
                // sinks only through the parameter map.
                LanvoTro.sendEvent(72, "Change Delivery - Deliver to Another Address: Checkout - Exit - Cancel", JSONObject(actionForward))

                if (Analytics.enabled) {
                    val event = AnalyticsEvent("Change Delivery - Deliver to Another Address: Checkout - Exit - Cancel", actionForward)
                    AnalyticsTracker.trackerRegistry.current()?.track(event)
                }
            }
            // States 3 and 8 both report the delivery-date cancel.
            viewModel.checkoutArgs.chargeAndPaymentRequestState == 3 ||
                    viewModel.checkoutArgs.chargeAndPaymentRequestState == 8 -> {
                // Delivery Date
                val actionDate =
                    AnalyticsMapper.buildButtonClickParams(viewModel.userDataState.value, "ChangeDelivery/Options/ChangeDeliveryDate/Checkout/Exit/Cancel", "Change Delivery - Change Delivery Date: Checkout - Exit - Cancel", "ChangeDelivery")

                LanvoTro.sendEvent(72, "Change Delivery - Change Delivery Date: Checkout - Exit - Cancel", JSONObject(actionDate))

                if (Analytics.enabled) {
                    val event = AnalyticsEvent("Change Delivery - Change Delivery Date: Checkout - Exit - Cancel", actionDate)
                    AnalyticsTracker.trackerRegistry.current()?.track(event)
                }
            }
            // Only state 4 reports the delivery-window cancel; unlike the branches above, no
            // second state code shares it.
            viewModel.checkoutArgs.chargeAndPaymentRequestState == 4 -> {
                // Delivery Window
                val actionWindow =
                    AnalyticsMapper.buildButtonClickParams(viewModel.userDataState.value, "ChangeDelivery/Options/ChangeDeliveryWindow/Checkout/Exit/Cancel", "Change Delivery - Change Delivery Window: Checkout - Exit - Cancel", "ChangeDelivery")

                LanvoTro.sendEvent(72, "Change Delivery - Change Delivery Window: Checkout - Exit - Cancel", JSONObject(actionWindow))

                if (Analytics.enabled) {
                    val event = AnalyticsEvent("Change Delivery - Change Delivery Window: Checkout - Exit - Cancel", actionWindow)
                    AnalyticsTracker.trackerRegistry.current()?.track(event)
                }
            }
        }
    }
}
