package app.payment.shipping

import app.checkout3.ResourceState
import app.checkout3.GetTempAccountState
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables

class ErrorMessageDisplay(
    private val stateRef: ResourceState<GetTempAccountState>,
    private val context: Context,
    private val onError: (String, SnackbarDuration, String) -> Unit
) {

    suspend fun run() {
        val state = stateRef.value
        val code = state.errorCode
        // Only an error code of exactly -1 is shown; null or any other code shows nothing.
        if (code != null && code == -1) {
            val errorMessage = state.errorMessage
            // Read the error resource id; -1 means none is set and the API message path is taken.
            val errorResId = state.errorResId ?: -1
            val text = if (errorResId == -1) {
                // try to map API error message first
                if (errorMessage != null) {
                    ErrorMessageTables.getApiErrorMessage(context, errorMessage)
                } else {
                    context.getString(2131823248)
                }
            } else context.getString(errorResId)

            onError(text, SnackbarDuration.Short, "failed")
        }
    }
}
