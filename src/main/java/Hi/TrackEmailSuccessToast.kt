/*
 * Coroutine body that reports the email success toast analytics event, tagged with the view
 * model's user data as read at launch time.
 */
package Hi

import app.login.pinverification.PinViewModel
import kotlinx.coroutines.CoroutineScope
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

class TrackEmailSuccessToast(val viewModel: PinViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProfileAnalytics.trackAddEnrollment(
                AnalyticsEvent.E7_12_1_10_5_EMAIL_SUCCESS_TOAST,
                this.viewModel.userData.value
        );
    }
}
