/*
 * Looks up a message for the verification state's error code in ErrorMessageTables and passes it
 * to showToast with a short duration and the label "failed".
 */
package app.compose.screens

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import drabetra.DrabeTraVerificationState

private suspend fun errorToast(
    it: DrabeTraVerificationState,
    showToast: (String, SnackbarDuration, String) -> Unit,
    context: Context
) {
    // When errorCode is null, showToast is not called at all.
    it.errorCode?.let { errorCode ->
        showToast(
            ErrorMessageTables.getApiErrorMessage(context, errorCode),
            SnackbarDuration.Short,
            "failed"
        )
    }
}
