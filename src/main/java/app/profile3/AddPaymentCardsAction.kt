/*
 * Records the manage-payment analytics event for the add-cards option on every invocation, passing
 * the user's preference data along to the tracker.
 */
package app.profile3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import io.AnalyticsEvent
import io.ManagePaymentTracker

class AddPaymentCardsAction(private val userPreference: UserDataPreference) {
    operator fun invoke() {
        ManagePaymentTracker.trackEvent(
            AnalyticsEvent.E7_12_1_9_4_MANAGE_PAYMENT_OPTION_ADD_CARDS,
            userDataPreference = userPreference,
        )
    }
}
