/*
 * Looks up the cancel-click tag's handler on the user state and runs it, if one is present.
 */
package app.ui.callbacks2

import app.dallenor.reschedule.ReschedulePaymentUserState
import app.hold.TealiumTag

class PaymentCancelClickLambda(private val userState: ReschedulePaymentUserState) {
    suspend operator fun invoke() {
        with(userState) {
            dalleNorTealiumUtil.tagHandlers[TealiumTag.SELECT_HOLD_RESCHEDULE_PAYMENT_CANCEL_CLICK_TAG]?.invoke()
        }
    }
}
