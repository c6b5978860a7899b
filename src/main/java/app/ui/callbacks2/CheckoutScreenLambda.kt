/*
 * Fires the checkout-screen analytics tag, then points the shared hold error sink at a logger
 * named for this screen.
 */
package app.ui.callbacks2

import app.dallenor.reschedule.ReschedulePaymentUserState
import app.hold.HoldErrorReporter
import app.hold.TealiumTag
import app.nav.Logger2

class CheckoutScreenLambda(private val userState: ReschedulePaymentUserState) {
    suspend operator fun invoke() {
        with(userState) {
            dalleNorTealiumUtil.tagHandlers[TealiumTag.SELECT_HOLD_RESCHEDULE_CHECKOUT_SCREEN_TAG]?.invoke()
            // This replaces a global sink, so later reports from anywhere go to this logger until
            // something reassigns it.
            HoldErrorReporter.errorSink =
                Logger2.create("Delivery Hold Reschedule Checkout Screen")
        }
    }
}
