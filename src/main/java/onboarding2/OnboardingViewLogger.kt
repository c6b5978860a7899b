/*
 * Sends the onboarding screen view event once per log call, passing the stored user preference
 * with it.
 */
package onboarding2

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import profile.analytics.OnboardingAnalytics
import analytics.AnalyticsEvent

class OnboardingViewLogger(
    private val preference: UserDataPreference,
) {

    fun log() {
        OnboardingAnalytics.trackOnboardingStep(
            event = AnalyticsEvent.E7_12_1_13_3_ONBOARDING_SCREEN_VIEW,
            preference = preference,
        )
    }
}
