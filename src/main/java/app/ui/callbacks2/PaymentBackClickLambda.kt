/*
 * Fires the payment back-click tag, and is skipped silently when no handler is registered.
 */
package app.ui.callbacks2

import app.hold.DalleNorAnalytics
import app.hold.TealiumTag

class PaymentBackClickLambda(private val analytics: DalleNorAnalytics) {
    suspend operator fun invoke() {
        with(analytics) {
            tagHandlers[TealiumTag.SELECT_HOLD_RESCHEDULE_PAYMENT_BACK_CLICK_TAG]?.invoke()
        }
    }
}
