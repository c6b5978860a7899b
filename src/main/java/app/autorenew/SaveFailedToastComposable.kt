/*
 * Shows a short error snackbar once when the delivery form state holds an error code, resolving
 * the code to a message through the error tables.
 */
package app.autorenew

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.checkout3.DeliveryFormState
import app.support.ContextUtils
import app.support.ErrorMessageTables

/**
 * Composable that prepares a context and shows an error toast snackbar.
 */
@Composable
fun SaveFailedToastComposable(
    context: Context,
    formState: DeliveryFormState,
    onError: (message: String, duration: SnackbarDuration, status: String) -> Unit
) {
    LaunchedEffect(Unit) {
        ContextUtils.collectProfile(context)

        val errorMessage = formState.errorCode
        // With no error code nothing is shown, and because the effect is keyed on Unit it is not
        // rerun for later codes.
        if (errorMessage != null) {
            val resolvedMessage = ErrorMessageTables.getApiErrorMessage(context, errorMessage)
            onError(resolvedMessage, SnackbarDuration.Short, "failed")
        }
    }
}
