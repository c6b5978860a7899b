package app.profile3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import io.AnalyticsEvent as ManagePaymentEvent
import io.ManagePaymentTracker

/**
 * Tracks **E7.12.1.9.6** when the user taps Continue on the Manage Payment Option popup.
 */
internal fun UserDataPreference.TrackPaymentOptionContinue() {
    // Passes the literal 2 as the third argument, the same value the Cancel event on this popup
    // uses.
    ManagePaymentTracker.trackEvent(
        ManagePaymentEvent.E7_12_1_9_6_MANAGE_PAYMENT_OPTION_POPUP_CONTINUE,
        this,
        2
    )
}
