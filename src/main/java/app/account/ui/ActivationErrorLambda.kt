/*
 * Suspend callback run after an activation-code request; it picks one outcome from the stored
 * response, and every branch ends by calling onComplete. An error response shows a short "failed"
 * snackbar with the localized message for the first error code. A 204 status calls onNoContent
 * first.
 */
package app.account.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import quatetor.ActivationCodeState

internal class ActivationErrorLambda(
    private val state: ActivationCodeState,
    private val onComplete: () -> Unit,
    private val showToast: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val onNoContent: () -> Unit
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when {
            // This needs activationCodeResponse to be non-null, because the !! throws otherwise.
            // The error check runs first, so an error response with status 204 never reaches
            // onNoContent.
            state.activationCodeResponse!!.errorResponse != null -> {
                state.activationCodeResponse
                    ?.errorResponse
                    ?.errors
                    ?.let { it.firstOrNull()?.code }
                    ?.let { errorCode ->
                        val localizedMessage =
                            ErrorMessageTables.getApiErrorMessage(context, errorCode)

                        showToast.invoke(
                            localizedMessage,
                            SnackbarDuration.Short,
                            "failed"
                        )
                    }
                // This also runs when the error list is empty and no snackbar was shown.
                onComplete.invoke()
            }

            state.activationCodeResponse!!.responseStatus == HttpURLConnection.HTTP_NO_CONTENT -> {
                onNoContent.invoke()
                onComplete.invoke()
            }

            else -> onComplete.invoke()
        }
        return Unit
    }
}
