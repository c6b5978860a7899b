/*
 * Calls collectProfile with the context first. It then shows a short snackbar tagged "failed"
 * whose text is the API error message looked up from the enrollment state's error code. No state
 * is cleared and nothing is logged.
 */
package app.ui2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.enrollment.state.BelneNiaEnrollmentState
import app.support.ErrorMessageTables
import app.support.ContextUtils

class ShowSnackbarErrorCoroutine(
    private val context: Context,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val state: BelneNiaEnrollmentState,
) {
    @Suppress("Unused")
    suspend fun run() {
        ContextUtils.collectProfile(context)
        showSnackbar(
            ErrorMessageTables.getApiErrorMessage(
                context,
                state.errorCode,
            ),
            SnackbarDuration.Short,
            "failed",
        )
    }
}
