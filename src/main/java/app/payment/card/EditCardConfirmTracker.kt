/*
 * Suspend callback that records one edit-card confirm-button analytics event through
 * ManagePaymentTracker with the held user preference, ignoring its coroutine scope argument.
 */
package app.payment.card

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import io.AnalyticsEvent
import io.ManagePaymentTracker
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks the edit card confirm button event for [userPreference].
 */
class EditCardConfirmTracker(
    val userPreference: UserDataPreference
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        ManagePaymentTracker.trackEvent(AnalyticsEvent.E7_12_1_9_16_MANAGE_PAYMENT_OPTION_EDIT_CARD_CONFIRM_BUTTON, userPreference, 2)
    }
}
