/*
 * Confirms label creation with a short snackbar tagged "success", then sets
 * isHomeDataRefreshRequired on the current back stack entry and navigates to the home tab.
 */
package address.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class SuccessSnackbarLambda(
    private val showMessage: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val navController: NavHostController,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = context.getString(R.string.ship_package_label_created_success_message)
        showMessage(message, SnackbarDuration.Short, "success")
        // The flag is set before navigating so that it lands on the entry being left; if there is
        // no entry or handle it is skipped, and navigation still runs.
        navController.currentBackStackEntry?.savedStateHandle?.set("isHomeDataRefreshRequired", true)
        navigateToHomeTab(navController)
    }
}
