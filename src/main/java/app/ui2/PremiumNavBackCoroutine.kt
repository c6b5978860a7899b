/*
 * Handles the premium signup back signal while the flag state is true. It clears the saved
 * "SIGNUP_PREMIUM_NAV_BACK" entry and, if requested, pops back after tagging the previous entry.
 * It then resets the plan details to none. While the flag is false, nothing happens.
 */
package app.ui2

import androidx.lifecycle.SavedStateHandle
import app.address2.AddressState
import androidx.navigation.NavHostController
import app.onboarding.OnboardingStep
import kotlin.jvm.internal.Ref
import account.AccountType
import androidx.compose.runtime.MutableState
class PremiumNavBackCoroutine(
    private val savedStateHandle: SavedStateHandle?,
    private val shouldNavigateBack: Ref.BooleanRef,
    private val navController: NavHostController,
    private val addressState: AddressState,
    private val state: MutableState<Boolean>,
) {
    @Suppress("Unused")
    suspend fun run() {
        if (state.value) {
            savedStateHandle?.set("SIGNUP_PREMIUM_NAV_BACK", false)
            savedStateHandle?.remove<Boolean>("SIGNUP_PREMIUM_NAV_BACK")
            // The step is recorded on the previous entry before popping, so the screen shown after
            // the pop can read "from_onboard".
            if (shouldNavigateBack.element) {
                navController.previousBackStackEntry?.savedStateHandle?.set("from_onboard", OnboardingStep.ADDRESS_SETUP)
                navController.popBackStack()
            }
            // This runs whether or not the pop happened, so the plan is reset to none in both
            // cases.
            addressState.setPlanDetails(AccountType.NONE)
        }
    }
}
