package app.verifyidentity.ui

import androidx.compose.material3.SnackbarDuration
import jaldanix.SaveJaldaNixState
import androidx.navigation.NavHostController
/**
 * Shows [message] as a success and hands the enrollment token back to the
 * previous screens while popping the back stack twice.
 */
class SuccessCoroutine(
    val showSnackbar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    val message: String,
    val navController: NavHostController,
    val saveState: SaveJaldaNixState
) {
    suspend fun invokeSuspend() {
        showSnackbar(message, SnackbarDuration.Short, "success")

        // The token is stored under the same key on the current entry and, after the first pop, on
        // the entry below the new current one.
        val entry = navController.currentBackStackEntry
        if (entry != null) {
            val sh = entry.savedStateHandle
            if (sh != null) {
                // A null enrollment stores a null token under the key.
                sh.set("kbqEnrollmentToken?", saveState.jaldaNixResponse?.enrollmentToken)
            }
        }

        navController.popBackStack()
        val entry2 = navController.previousBackStackEntry
        if (entry2 != null) {
            val sh2 = entry2.savedStateHandle
            if (sh2 != null) {
                sh2.set("kbqEnrollmentToken?", saveState.jaldaNixResponse?.enrollmentToken)
            }
        }
        // Two pops in total, so the screen that receives the token last becomes visible.
        navController.popBackStack()
    }
}
