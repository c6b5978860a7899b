package app.ship.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import ims.StartupModelHolder
import telrotra.TelroTraUserState

// Shows the stored error message (or the default one) in a snackbar, then resets the stored state.
suspend fun ShowFailureSnackbarAction(
    context: Context,
    state: TelroTraUserState,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
) {
    // The cast throws if the session state holds anything other than a StartupModelHolder.
    val errorMessage = (state.imsSessionState.data as StartupModelHolder).message
    val formattedErrorMessage = ErrorMessageTables.getApiErrorMessage(
        context, errorMessage ?: context.getString(R.string.lbl_ims_default_err_msg),
    )
    showSnackbar(formattedErrorMessage, SnackbarDuration.Short, "failed")
    // The state is reset after showing, so the snackbar appears once per failure.
    state.imsSessionState.data = StartupModelHolder(0)
}
