package app.profile3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import io.AnalyticsEvent as ManagePaymentEvent
import io.ManagePaymentTracker

/**
 * Tracks **E7.12.1.9.7** when the user taps Cancel on the Manage Payment Option popup.
 */
internal fun UserDataPreference.TrackPaymentOptionCancel() {
    // Passes the literal 2 as the third argument, the same value the Continue event on this popup
    // uses.
    ManagePaymentTracker.trackEvent(
        ManagePaymentEvent.E7_12_1_9_7_MANAGE_PAYMENT_OPTION_POPUP_CANCEL,
        this,
        2
    )
}
