/*
 * Reports a successful OTP validation to the recovery tracker, attaching the recovery view model's
 * current user data preference value.
 */
package app.login.ui3

import app.quatetor.AnalyticsEvent
import app.quatetor.MembershipRecoveryTracker
import app.userlogin.flow.PinRecoveryViewModel

class OtpValidationSuccessLambda(
    private val profileModel: PinRecoveryViewModel
)
{
    suspend fun invoke() {
        MembershipRecoveryTracker.trackEvent(AnalyticsEvent.E7_7_10_5_OTP_VALIDATION_SUCCESS_ADD, profileModel.userDataPreference.value)
    }
}
