package app.dallenor.ui

import app.dallenor.reschedule.ReschedulePaymentUserState
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope

// Runs the callback registered for the reschedule payment edit tag, if any.
internal class PaymentEditHoldAction(
    private val state: ReschedulePaymentUserState
) : suspend (CoroutineScope) -> Unit {
    /**
     * The callback is looked up on the reschedule payment state, and nothing runs if it is absent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.dalleNorTealiumUtil.tagCallbacks[
            TealiumTag.SELECT_HOLD_RESCHEDULE_PAYMENT_EDIT_CLICK_TAG]?.invoke()
    }
}
