/*
 * Records the remove-card success event through the payment tracker in a coroutine launched on the
 * given scope, so invoke returns without waiting.
 */
package app.payment.card

import io.AnalyticsEvent
import io.ManagePaymentTracker.trackEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoveCardSuccessToast(
  private val scope: CoroutineScope
) {
  fun invoke() {
    scope.launch {
      trackEvent(AnalyticsEvent.E7_12_1_9_13_MANAGE_PAYMENT_OPTION_REMOVE_CARD_SUCCESS_TOAST)
    }
  }
}
