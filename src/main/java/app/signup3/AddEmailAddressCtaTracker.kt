/*
 * Reports the tap on the email profile-creation add-address CTA by passing its event constant and
 * the view model's current user data preference, cast without a null check, to
 * OnboardingAnalytics.trackMcEnrollment.
 */
package app.signup3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.emailverification.EmailVerificationViewModel
import profile.analytics.OnboardingAnalytics
import profile.analytics.AnalyticsEvent2

class AddEmailAddressCtaTracker(private val viewModel: EmailVerificationViewModel) {
    public suspend fun track() {
        OnboardingAnalytics.trackMcEnrollment(
            AnalyticsEvent2.`E7_7_3_5A_2_PROFILE_CREATION_EMAIL_ADD_ADDRESS_CTA`,
            viewModel.userDataPreference.value as UserDataPreference
        );
    }
}
