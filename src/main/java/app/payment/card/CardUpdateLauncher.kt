/*
 * Records the analytics event for the update-card success toast, issuing the tracking call through
 * a launcher bound to the supplied scope.
 */
package app.payment.card

import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineLauncher as h_2
import io.AnalyticsEvent
import io.ManagePaymentTracker

class CardUpdateLauncher(private val scope: CoroutineScope) {

    fun launch() {
        h_2.launch(scope) {
            ManagePaymentTracker.trackEvent(AnalyticsEvent.E7_12_1_9_20_MANAGE_PAYMENT_OPTION_UPDATE_CARD_SUCCESS_TOAST)
        }
    }
}
