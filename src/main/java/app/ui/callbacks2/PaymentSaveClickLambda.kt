/*
 * Fires the payment save-click tag through the user state's handlers, and is skipped when none is
 * registered.
 */
package app.ui.callbacks2

import app.dallenor.reschedule.ReschedulePaymentUserState
import app.hold.TealiumTag

class PaymentSaveClickLambda(private val userState: ReschedulePaymentUserState) {
    suspend operator fun invoke() {
        with(userState) {
            dalleNorTealiumUtil.tagHandlers[TealiumTag.SELECT_HOLD_RESCHEDULE_PAYMENT_SAVE_CLICK_TAG]?.invoke()
        }
    }
}
