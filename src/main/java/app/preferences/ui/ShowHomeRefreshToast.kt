/*
 * When the preferences state has an error code, shows the mapped API message as a failure toast,
 * hands the refresh flag back, and leaves the screen.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.emailalerts.preferences.PreferencesState
import app.support.ErrorMessageTables
import androidx.navigation.NavHostController
fun ShowHomeRefreshToast(
    preferences: PreferencesState,
    context: Context,
    showToast: (String, SnackbarDuration, String) -> Unit,
    navController: NavHostController,
    isHomeDataRefreshRequired: Boolean
) {
    val errorCode = preferences.errorCode
    if (errorCode != null) {
        val message = ErrorMessageTables.getApiErrorMessage(context, errorCode)
        showToast(message, SnackbarDuration.Short, "failed")

        // This is set before popping, while previousBackStackEntry still points at the screen that
        // will be shown next.
        navController.previousBackStackEntry?.savedStateHandle?.set("isHomeDataRefreshRequired", isHomeDataRefreshRequired)
        navController.popBackStack()
    }
}
