package app.preferences.ui

import androidx.compose.material3.SnackbarDuration
import app.sysator.PreferenceViewModel
import app.moremenu.actions.trackProfileMenuEvent
import app.nav.Logger2
import app.onboarding.OnboardingStep
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import androidx.navigation.NavHostController
/**
 * Handles the response from the email preferences API submission.
 *
 * On success it may reopen the notification preferences onboarding step,
 * reports the success message, stores the preferences and the response in the
 * previous back stack entry's saved state and pops the back stack. On failure it
 * reports the error and pops the back stack.
 */
class EmailPreferencesSubmitter(
    private val response: EnrollmentUpdatesResponse,
    private val applyAll: Boolean,
    private val viewModel: PreferenceViewModel,
    private val onResult: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val navigator: NavHostController,
    private val successMessage: String,
    private val model: PreferencesDataModel
) {

    suspend fun submit() {
        // Success means the error list is empty; any entry at all counts as a failure.
        if (response.getResponse().getErrors().isEmpty()) {
            if (applyAll) {
                trackProfileMenuEvent(
                    viewModel.userPreferenceRef.value,
                    "Profile Menu - Push Notifications - Apply to all membership - success"
                )
                Logger2.logEvent("Profile Menu - Push Notifications - Apply to all membership - success").send()
            }

            // Onboarding is reopened only when no save is currently in progress.
            if (!viewModel.isSaving.value) {
                viewModel.reopenOnboardingStep(OnboardingStep.NOTIFICATION_PREFERENCES)
            }

            onResult(successMessage, SnackbarDuration.Short, "success")

            // The saved state is written before popBackStack, so these values land on the entry
            // that the pop returns to. If it is null, both writes are skipped.
            navigator.previousBackStackEntry
                ?.savedStateHandle
                ?.set("preferences", model)

            navigator.previousBackStackEntry
                ?.savedStateHandle
                ?.set("updatedEmailPreferences", response)

            // The success path pops only after the result has been reported and stored.
            navigator.popBackStack()
        } else {
            if (applyAll) {
                trackProfileMenuEvent(
                    viewModel.userPreferenceRef.value,
                    "Profile Menu - Push Notifications - Apply to all membership - failure"
                )
                Logger2.logEvent("Profile Menu - Push Notifications - Apply to all membership - Failure").send()
                // An apply-to-all failure shows the caller-supplied message, not the API error
                // text.
                onResult(message, SnackbarDuration.Short, "failed")
            } else {
                // Only the first error is shown; the list is known to be non-empty here because of
                // the check above.
                onResult(response.getResponse().getErrors().get(0).getMessage(), SnackbarDuration.Short, "failed")
            }
            navigator.popBackStack()
        }
    }
}
