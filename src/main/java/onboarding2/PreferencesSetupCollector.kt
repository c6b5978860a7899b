/*
 * Acts on the onboarding step held in isPUDO. Most steps are marked completed through the view
 * model. ADDRESS_SETUP instead cancels and relaunches initialization in the view model scope.
 * Afterwards the first preferences entry and refresh markers are written to the previous back
 * stack entry, so the screen being returned to can pick them up.
 */
package onboarding2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.onboarding.OnboardingStep
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import onboarding3.InitializeLambda
import onboarding3.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the onboarding step held in [isPUDO]. The step is marked as completed, or, for
 * [OnboardingStep.ADDRESS_SETUP], initialization is restarted. The results are then handed
 * back through the previous back stack entry.
 */
class PreferencesSetupCollector(
    private val isPUDO: MutableState<OnboardingStep?>,
    private val onboardingViewModel: OnboardingViewModel,
    private val navController: NavHostController,
    private val prefPreviousDestinationRoute: SavedStateHandle?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = isPUDO.value
        // A null step does nothing: no view model call and no saved-state write.
        value?.let { state ->
            when (state) {
                OnboardingStep.PROFILE_SETUP -> {
                    onboardingViewModel.onStepCompleted(step = OnboardingStep.PROFILE_SETUP)
                }

                OnboardingStep.ADDRESS_SETUP -> {
                    // Any running initialization is cancelled before the new launch below, so two
                    // runs do not overlap.
                    onboardingViewModel.initializationJob?.cancel()
                    // Setting initialized to false, hiding onboarding and showing processing put
                    // the UI into a loading state until InitializeLambda finishes.
                    onboardingViewModel.initialized = false
                    onboardingViewModel.isShowOnboarding.value = false
                    onboardingViewModel.isProcessing.value = true
                    // It is launched in viewModelScope, not in the coroutine running this block,
                    // so it can outlive that coroutine.
                    onboardingViewModel.viewModelScope.launch(block = InitializeLambda(onboardingViewModel))
                }

                OnboardingStep.NOTIFICATION_PREFERENCES -> {
                    onboardingViewModel.onStepCompleted(step = OnboardingStep.NOTIFICATION_PREFERENCES)
                }

                OnboardingStep.PAYMENT_METHOD -> {
                    onboardingViewModel.onStepCompleted(step = OnboardingStep.PAYMENT_METHOD)
                }

                OnboardingStep.DELIVERY_PREFERENCES -> {
                    onboardingViewModel.onStepCompleted(step = OnboardingStep.DELIVERY_PREFERENCES)
                }
            }
            // Only the first preferences entry is handed back; a null or empty list skips this
            // write.
            onboardingViewModel.preferences?.firstOrNull()?.let { preferences: PreferencesDataModel ->
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "preferences", preferences
                )
            }

            // Written for every non-null step.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "refresh_required", "refresh_user_account"
            )

            // The extra preference-refresh flag is set only after address setup.
            if (value == OnboardingStep.ADDRESS_SETUP) {
                navController.previousBackStackEntry?.savedStateHandle?.set("isPrefDataRefreshRequired", true)
            }

            val fromOnboarding: OnboardingStep? =
                prefPreviousDestinationRoute?.get<OnboardingStep?>("from_onboard")
        }
    }
}
