/*
 * Follows the same steps as the snackbar error coroutine, but reads the complete-name-address
 * enrollment state. collectProfile runs first. showToast then receives the error message for
 * state.errorCode, SnackbarDuration.Short and the tag "failed".
 */
package app.ui2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.enrollment.state.CompleteNameAddressEnrollmentState
import app.support.ErrorMessageTables
import app.support.ContextUtils

class ShowToastErrorCoroutine(
    private val context: Context,
    private val showToast: (String, SnackbarDuration, String) -> Unit,
    private val state: CompleteNameAddressEnrollmentState,
) {
    @Suppress("Unused")
    suspend fun run() {
        ContextUtils.collectProfile(context)
        showToast(
            ErrorMessageTables.getApiErrorMessage(
                context,
                state.errorCode,
            ),
            SnackbarDuration.Short,
            "failed",
        )
    }
}
