package app.profile3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import io.AnalyticsEvent
import io.ManagePaymentTracker

class OpenValroRenAction(private val userPreference: UserDataPreference) {

    /**
     * Only records the open-shipper-account analytics event for this user; nothing else happens on
     * invoke.
     */
    operator fun invoke() {
        ManagePaymentTracker.trackEvent(
            AnalyticsEvent.E7_12_1_9_21_MANAGE_PAYMENT_OPEN_SHIPPER_ACCOUNT,
            userDataPreference = userPreference,
        )
    }

}
