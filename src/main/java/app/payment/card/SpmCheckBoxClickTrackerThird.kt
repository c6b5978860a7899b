/*
 * Records one or two analytics events per call: the SPM check-box click always, and the
 * default-payment check-box click second when isDefault is true.
 */
package app.payment.card

import io.AnalyticsEvent
import io.ManagePaymentTracker
import kotlinx.coroutines.CoroutineScope

/** Same tracking as [SpmCheckBoxClickTracker]. */
class SpmCheckBoxClickTrackerThird(val isDefault: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        ManagePaymentTracker.trackEvent(AnalyticsEvent.E8_12_6_10_TRANSACTION_SPM_CHECK_BOX_CLICK, null, 6)
        if (isDefault) {
            ManagePaymentTracker.trackEvent(AnalyticsEvent.E8_12_6_11_TRANSACTION_DEFAULT_PAYMENT_CHECK_BOX_CLICK, null, 6)
        }
    }
}
