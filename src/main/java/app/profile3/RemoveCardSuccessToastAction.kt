/*
 * Records the manage-payment event for the remove-card success toast, reading the user preference
 * data from the saved-card state at the time of the call.
 */
package app.profile3

import app.function.unit.SavedCardUserState
import io.AnalyticsEvent
import io.ManagePaymentTracker

class RemoveCardSuccessToastAction(private val state: SavedCardUserState) {
    operator fun invoke() {
        ManagePaymentTracker.trackEvent(
            AnalyticsEvent.E7_12_1_9_13_MANAGE_PAYMENT_OPTION_REMOVE_CARD_SUCCESS_TOAST,
            userDataPreference = state.userDataPreference,
        )
    }
}
