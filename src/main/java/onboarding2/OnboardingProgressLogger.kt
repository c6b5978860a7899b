/*
 * Sends one analytics event when onboarding progress first reaches 10, 40, 70 or 100 percent. log
 * reads the shared progress state, skips while either the progress or the view model is loading,
 * and uses viewModel.selectedStepIndex as the last value seen, so a value repeated across calls is
 * reported once.
 */
package onboarding2

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import profile.analytics.OnboardingAnalytics
import analytics.AnalyticsEvent
import app.onboarding.OnboardingProgress
import onboarding3.OnboardingViewModel

class OnboardingProgressLogger(
    private val viewModel: OnboardingViewModel,
    private val preference: UserDataPreference,
    private val progressState: MutableState<OnboardingProgress>,
) {

    fun log() {
        val progress = progressState.value

        if (progress.isLoading) return

        val normalized = progressState.value.progressPercent

        // A second loading guard checks the view model's own UI state as well as the progress
        // value.
        if (viewModel.uiState.value.isLoading) return

        // Each progress value is logged only once in a row
        if (normalized == viewModel.selectedStepIndex) return

        // The value is stored before mapping, so an unmapped value such as 55 is still recorded; a
        // later return to 40 then logs 40 again.
        viewModel.selectedStepIndex = normalized

        // Only the exact values 10, 40, 70 and 100 map to events; any other value maps to null and
        // nothing is sent.
        val event = when (normalized) {
            10 -> AnalyticsEvent.E7_12_1_13_4_ONBOARDING_PROGRESS_10_VIEW
            40 -> AnalyticsEvent.E7_12_1_13_5_ONBOARDING_PROGRESS_40_VIEW
            70 -> AnalyticsEvent.E7_12_1_13_6_ONBOARDING_PROGRESS_70_VIEW
            100 -> AnalyticsEvent.E7_12_1_13_7_ONBOARDING_PROGRESS_100_VIEW
            else -> null
        }

        event?.let {
            OnboardingAnalytics.trackOnboardingStep(
                event = it,
                preference = preference,
            )
        }
    }
}
