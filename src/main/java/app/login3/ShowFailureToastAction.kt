/*
 * Calls ContextUtils.collectProfile, then shows a short "failed" toast with the mapped API error
 * message if the membership state holds an error code.
 */
package app.login3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ContextUtils
import app.support.ErrorMessageTables
import enrollment2.CompleteMembershipState

class ShowFailureToastAction(
    private val context: Context,
    private val state: CompleteMembershipState,
    private val showToast: (message: String, duration: SnackbarDuration, type: String) -> Unit
) {
    suspend operator fun invoke() {
        // This runs before the error check, so it happens even when there is no error code.
        ContextUtils.collectProfile(context)
        state.errorCode?.let {
            showToast(
                ErrorMessageTables.getApiErrorMessage(context, it),
                SnackbarDuration.Short,
                "failed"
            )
        }
    }
}
