/*
 * Records the manage-payment profile menu event through ManagePaymentTracker for the given user.
 * No other work is done, and nothing is returned.
 */
package app.profile3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import io.AnalyticsEvent
import io.ManagePaymentTracker

internal suspend fun ProfileManagePaymentTracker(userDataPreference: UserDataPreference) {
    ManagePaymentTracker.trackEvent(
        event = AnalyticsEvent.E7_12_1_9_2_PROFILE_MENU_KNOWN_MANAGE_PAYMENT_OPTION,
        userDataPreference = userDataPreference
    )
}
