/*
 * Shows a short success snackbar with the token text, strips the response from the complete
 * membership state, and removes a saved-state entry before leaving the current screen.
 */
package app.membership3

import androidx.compose.material3.SnackbarDuration
import app.enrollment2.NameEditViewModel
import enrollment2.CompleteMembershipState
import kotlinx.coroutines.CoroutineScope

class ShowSuccessMessage(
    val startDestination: Function3<String, SnackbarDuration, String?, Unit>,
    val token: String,
    val mode: NameEditViewModel,
    val setState: androidx.navigation.NavController,
) {

    suspend fun run() {
        startDestination(token, SnackbarDuration.Short, "success")

        val bannerState =
            mode._completeMembershipState
        // A copy without the response replaces the state's value, so collectors see a new value.
        bannerState.value = CompleteMembershipState.copyWithoutResponse(bannerState.value)
        // If there is no current entry or saved state handle, the removal is skipped and the pop
        // still happens.
        setState.currentBackStackEntry?.savedStateHandle?.remove<String>("kbqEnrollmentToken?")
        // The Boolean result of the pop is not read.
        setState.popBackStack()
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        ShowSuccessMessage(startDestination, token, mode, setState).run()
    }
}
