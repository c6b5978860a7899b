package app.delivery.ui

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController

class RefreshHomeDataJob(
    private val navController: NavController,
    private val message: String,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
) {

    /**
     * The snackbar is shown first, then the flag is set on the previous entry's saved state, and
     * only after that does the navigator pop back to it.
     */
    suspend fun run() {
        showSnackbar(message, SnackbarDuration.Short, "success")

        val backStackEntry = navController.previousBackStackEntry
        val savedState: SavedStateHandle? = backStackEntry?.savedStateHandle
        // Skipped silently when there is no previous back stack entry.
        savedState?.set("isHomeDataRefreshRequired", true)

        navController.popBackStack()
    }
}
