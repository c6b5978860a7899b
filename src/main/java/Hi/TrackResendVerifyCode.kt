/*
 * Coroutine body that reports the verification code resend analytics event, tagged with the view
 * model's user data as read at launch time.
 */
package Hi

import app.login.pinverification.PinViewModel
import kotlinx.coroutines.CoroutineScope
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

class TrackResendVerifyCode(val viewModel: PinViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProfileAnalytics.trackAddEnrollment(
                AnalyticsEvent.E7_12_1_11_7_EMAIL_VERIFY_CODE_RESEND,
                this.viewModel.userData.value
        );
    }
}
