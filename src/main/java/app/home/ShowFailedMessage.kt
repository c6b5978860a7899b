/*
 * Shows a short failure snackbar whose text is resolved from a string resource through the given
 * context on each invocation.
 */
package app.home

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.CoroutineScope

class ShowFailedMessage(
    private val context: Context,
    private val onResult: (String, SnackbarDuration, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val msg = context.getString(2131823248)
        onResult(msg, SnackbarDuration.Short, "failed")
    }
}
