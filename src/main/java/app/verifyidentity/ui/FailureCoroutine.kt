package app.verifyidentity.ui

import androidx.compose.material3.SnackbarDuration
import jaldetor.JaldaNixViewModel
import androidx.navigation.NavHostController
/**
 * Shows [message] as a failure, then resets the quiz and leaves the screen.
 */
class FailureCoroutine(
    val showSnackbar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    val message: String,
    val viewModel: JaldaNixViewModel,
    val navController: NavHostController
) {
    /**
     * Snackbar first, then reset, then leave the screen.
     */
    suspend fun invokeSuspend() {
        showSnackbar(message, SnackbarDuration.Short, "failed")

        // Resetting before popping keeps stale quiz state from reaching the next visit.
        viewModel.resetState()
        navController.popBackStack()
    }
}
