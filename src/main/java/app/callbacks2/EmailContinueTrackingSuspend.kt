/*
 * Records the email-continue enrollment analytics event with the view model's current user
 * preference.
 */
package app.callbacks2

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import membership.emailedit.EmailEditViewModel
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

suspend fun emailContinueTrackingSuspend(
    viewModel: EmailEditViewModel
) {
    // The preference is cast to a nullable UserDataPreference, so a null preference is passed on
    // as null.
    ProfileAnalytics.trackAddEnrollment(
        AnalyticsEvent.E7_12_1_10_10_EMAIL_CONTINUE,
        viewModel.userPreference.value as UserDataPreference?
    )
}
