/*
 * Reports analytics once a payment has been stored during checkout. track reads the stored
 * payment's options and the screen title when it runs, builds an attribute map for each case that
 * matches, and hands each map to send. The two save-card cases exclude each other, but the Google
 * Pay check stands apart, so one call can emit zero, one or two events.
 */
package app.checkout3

import analytics2.AnalyticsEvent
import app.support.AnalyticsMapper
import app.support.Analytics as AnalyticsSettings
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Emits analytics events after payment-save completion.
 */
class PaymentSaveTracker(
    private val state: ResourceState<PaymentStoreResponseState>,
    private val preference: UserDataPreference,
    private val screen: CheckoutState
) {
    fun track() {
        // A null response, authorization, payment or options makes this null, so both save
        // branches below fail their == true checks and send nothing.
        val options = state.value.paymentStoreResponse?.authorization?.payment?.options
        when {
            // This is checked first, so a card that is both default and stored reports only the
            // Save & Default event, never the plain Save event.
            options?.defaultPaymentMethod == true -> {
                val attributes = AnalyticsMapper.buildAttributes(
                    preference,
                    "DCOSavePayment/SaveAndDefaultCard",
                    "Payment: SPM - DCO - Add - Save & Default Payment",
                    "DCOSavePayment"
                )
                send("Payment: SPM - DCO - Add - Save & Default Payment", attributes)
            }
            state.value.paymentStoreResponse?.authorization?.payment?.options?.storePaymentMethod == true -> {
                val attributes = AnalyticsMapper.buildAttributes(
                    preference,
                    "DCOSavePayment/SaveCard",
                    "Payment: SPM - DCO - Add - Save Payment",
                    "DCOSavePayment"
                )
                send("Payment: SPM - DCO - Add - Save Payment", attributes)
            }
        }
        // This runs whatever the when above chose. A default card saved with a Google Pay title
        // sends both the Save & Default event and this success event.
        if (screen.titleResId.value == R.string.payment_google_pay) {
            val attributes = CheckoutAnalytics.buildAttributes(
                preference,
                "Payment: SPM - Google Pay - DCO - Success",
                "Payment google pay/DCO",
                "Payment: SPM - Google Pay - DCO - Success",
                "Payment google pay"
            )
            send("Payment: SPM - Google Pay - DCO - Success", attributes)
        }
    }

    // Reports to Quantum Metric and, when enabled, to the in-app tracker.
    private fun send(trackingName: String, attributes: Map<String, Any?>) {
        // Every event reaches this sink, as a JSONObject built from the same attribute map that
        // the in-app tracker receives.
        LanvoTro.sendEvent(72, trackingName, JSONObject(attributes))
        // When tracking is off, or getInstance returns null, only the sink above gets the event.
        if (AnalyticsSettings.trackingEnabled) {
            val event = AnalyticsEvent(trackingName, attributes)
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
