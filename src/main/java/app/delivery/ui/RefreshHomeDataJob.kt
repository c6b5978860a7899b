package app.delivery.ui

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.SavedStateHandle as N_2
import nav.ScreenNavigator

class RefreshHomeDataJob(
    private val navController: ScreenNavigator,
    private val message: String,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
) {

    /**
     * The snackbar is shown first, then the flag is set on the current entry's saved state, and
     * only after that is the navigator refreshed.
     */
    suspend fun run() {
        showSnackbar(message, SnackbarDuration.Short, "success")

        val backStackEntry = navController.currentBackStackEntry()
        val savedState: N_2? = backStackEntry?.savedStateHandle()
        // Skipped silently when there is no current back stack entry.
        savedState?.f(true, "isHomeDataRefreshRequired")

        navController.refresh()
    }
}
