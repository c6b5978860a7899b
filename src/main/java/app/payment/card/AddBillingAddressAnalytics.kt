package app.payment.card

import app.ui.text.AddEditCardUserState
import com.lanvotro.instrument.LanvoTro
import analytics2.AnalyticsEvent
import io.AnalyticsEvent as ManagePaymentEvent
import io.ManagePaymentTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker

import org.json.JSONObject

/**
 * Fires the add-new-billing-address event; addCardFrom decides which tracker receives it.
 */
class AddBillingAddressAnalytics(val userState: AddEditCardUserState) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        val addEditCardUserState = userState
        val addCardFrom = addEditCardUserState.addCardFrom
        val userDataPreference = addEditCardUserState.userDataPreference
        // Source 4 is tracked as a manage-payment event instead of the payment-flow event
        if (addCardFrom == 4) {
            // This branch sends nothing to LanvoTro or AnalyticsTracker directly.
            ManagePaymentTracker.trackEvent(ManagePaymentEvent.E7_12_1_9_15_MANAGE_PAYMENT_OPTION_ADD_CARD_NEW_BILLING_ADDRESS, userDataPreference, 2)
        } else {
            // Every other source sends to LanvoTro unconditionally and to AnalyticsTracker
            // only when it is enabled and an instance exists.
            val mapG = AnalyticsMapper.buildAttributes(userDataPreference, "Payment/SelectPaymentMethod/NewCard/AddNewBillingAddressClick", "Payment: SPM - New Card - Add New Billing Address", "Payment")
            LanvoTro.sendEvent(72, "Payment: SPM - New Card - Add New Billing Address", JSONObject(mapG))
            if (Analytics.enabled) {
                val event = AnalyticsEvent("Payment: SPM - New Card - Add New Billing Address", mapG)
                val tracker = AnalyticsTracker.Companion.instance()
                if (tracker != null) {
                    tracker.track(event)
                }
            }
        }
    }
}
