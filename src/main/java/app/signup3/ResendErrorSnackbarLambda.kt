/*
 * Looks up a display message for the resend-verification state's error code through
 * ErrorMessageTables, using the held Context, and passes it to showSnackbar with a short duration
 * and the string "failed".
 */
package app.signup3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import com.galberio.mobile.android.login.userlogin.repository.ResendEmailVerificationState
import kotlinx.coroutines.CoroutineScope

class ResendErrorSnackbarLambda(
    private val showSnackbar: Function3<String, SnackbarDuration, String, Unit>,
    private val context: Context,
    private val state: ResendEmailVerificationState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val errorCode = state.errorCode
        val errorMsg: String = ErrorMessageTables.getApiErrorMessage(context, errorCode);
        showSnackbar.invoke(errorMsg, SnackbarDuration.Short, "failed");
    }
}
