/*
 * Shows a short failure snackbar whose text ErrorMessageTables derives from the request options'
 * title, tagged "failed"; a null title shows nothing.
 */
package app.profile2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.settings5.RequestOptions
import app.support.ErrorMessageTables

class ErrorMessageAction(
    private val options: RequestOptions,
    private val showMessage: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
) {
    suspend fun invoke() {
        options.title?.let { title ->
            val apiErrorMessage = ErrorMessageTables.getApiErrorMessage(context, title)
            showMessage(apiErrorMessage, SnackbarDuration.Short, "failed")
        }
    }
}
