/*
 * Reports one screen view, "Payment: Checkout Screen", through Analytics.trackScreenView, with
 * parameters built from the user preference, the Payment/Checkout path and the Payment section,
 * and null for the last two arguments.
 */
package app.payment.ui

import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class CheckoutScreenTracker(private val preference: UserDataPreference) {
    fun run() {
        Analytics.trackScreenView(
            "Payment: Checkout Screen",
            AnalyticsMapper.buildScreenViewParams(
                preference,
                "Payment/Checkout",
                "Payment: Checkout Screen",
                "Payment",
                null,
                null
            )
        )
    }
}
