/*
 * Hides the soft keyboard, then shows the stored error message as a short snackbar through the
 * supplied callback, with "failed" as the third argument.
 */
package app.signup3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ContextUtils

class ShowErrorSnackbarLambda(
    private val context: Context,
    private val errorMessage: String,
    private val showErrorMessage: (String, SnackbarDuration, String) -> Unit
) {
    suspend operator fun invoke() {
        ContextUtils.hideKeyboard(context)
        val duration = SnackbarDuration.Short
        showErrorMessage(errorMessage, duration, "failed")
    }
}
