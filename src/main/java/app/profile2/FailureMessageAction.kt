/*
 * Shows a short snackbar tagged "failed" for the error code held in an update-profile state,
 * turning the code into text through ErrorMessageTables.
 */
package app.profile2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import app.updateprofile.UpdateUserProfileState as UpdateProfileState

class FailureMessageAction(
    private val state: UpdateProfileState,
    private val showMessage: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
) {
    suspend fun invoke() {
        // A state without an error code produces no message at all.
        state.errorCode?.let { errorCode ->
            val apiErrorMessage = ErrorMessageTables.getApiErrorMessage(context, errorCode)
            showMessage(apiErrorMessage, SnackbarDuration.Short, "failed")
        }
    }
}
