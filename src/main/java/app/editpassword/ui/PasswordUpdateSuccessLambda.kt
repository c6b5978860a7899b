package app.editpassword.ui

import logging.AnalyticsLogger
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.R

internal class PasswordUpdateSuccessLambda(
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val navController: androidx.navigation.NavController,
) {
    /**
     * Logs the result, shows a short success snackbar, then calls popBackStack on the navigation controller.
     */
    fun report(result: Any?) {
        AnalyticsLogger.log(result, " Password Update- Success")
        showSnackbar(context.resources.getString(R.string.password_updated_succsess), SnackbarDuration.Short, "success")
        // Runs only after the snackbar is queued, so the message is requested before leaving.
        navController.popBackStack()
    }
}
