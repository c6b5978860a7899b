/*
 * Fires the payment cancel-click tag through the user state's handler map, and does nothing when
 * that tag has no handler.
 */
package app.ui.callbacks2

import app.dallenor.reschedule.ReschedulePaymentUserState
import app.hold.TealiumTag

class PaymentCancelClickFallbackLambda(private val userState: ReschedulePaymentUserState) {
    suspend operator fun invoke() {
        with(userState) {
            dalleNorTealiumUtil.tagHandlers[TealiumTag.SELECT_HOLD_RESCHEDULE_PAYMENT_CANCEL_CLICK_TAG]?.invoke()
        }
    }
}
