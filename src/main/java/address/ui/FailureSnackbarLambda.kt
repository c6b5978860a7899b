/*
 * Shows the generic unexpected-error string in a short snackbar tagged "failed", without reading
 * page state or resetting tracking state.
 */
package address.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.CoroutineScope

class FailureSnackbarLambda(
    private val showMessage: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = context.getString(R.string.unexpected_error_message)
        showMessage(message, SnackbarDuration.Short, "failed")
    }
}
