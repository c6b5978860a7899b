/*
 * When the state carries an error code, turns that code into an API error message and shows it as
 * a short toast tagged "failed"; with no error code nothing is shown.
 */
package app.login.ui2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.profile.email.EditPhoneNumberState as EditProfileState
import kotlinx.coroutines.CoroutineScope
import app.support.ContextUtils
import app.support.ErrorMessageTables

/**
 * Displays failed toast message
 */
class ShowErrorToast(
    private val state: EditProfileState,
    private val context: Context,
    private val showToast: (String, SnackbarDuration, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null errorCode skips the whole block, including the ContextUtils call before the
        // message lookup.
        state.errorCode?.let {
            ContextUtils.collectProfile(context)
            val errorMessage = ErrorMessageTables.getApiErrorMessage(context, it)
            showToast(errorMessage, SnackbarDuration.Short, "failed")
        }
    }
}
