package app.onboarding

import analytics.AnalyticsEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import profile.analytics.OnboardingAnalytics

/** The onboarding screen is shown (its screen view). */
fun trackPreferencesScreen(preference: UserDataPreference) =
    OnboardingAnalytics.trackOnboardingStep(AnalyticsEvent.E7_12_1_13_3_ONBOARDING_SCREEN_VIEW, preference)
