/*
 * Reports a resend-code failure by looking up the message for its error code and passing it to the
 * callback with a short duration and the "failed" tag.
 */
package app.compose.screens

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import drabetra.ResendCodeState

/**
 * Handles the failure message coroutine.
 */
suspend fun failureMessageCoroutine(
    callback: (String, SnackbarDuration, String) -> Unit,
    localContext: Context,
    failure: ResendCodeState
) {
            callback(
                ErrorMessageTables.getApiErrorMessage(
                    localContext,
                    failure.errorCode
                ),
                SnackbarDuration.Short,
                "failed"
            )
}
