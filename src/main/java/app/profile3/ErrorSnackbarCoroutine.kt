/*
 * Turns an error code in the current preference state into a localized message and shows it as a
 * short snackbar tagged "failed", as a suspend block meant to be launched from
 * ErrorSnackbarEffect.
 */
package app.profile3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.account.PreferenceDataState
import app.account.ResultState
import app.support.ErrorMessageTables
import kotlinx.coroutines.CoroutineScope

/**
 * ErrorSnackbarEffect에서 사용되는 LaunchedEffect 코루틴 블록 클래스입니다.
 * 상태에 오류 코드가 있으면 오류 메시지로 변환하여 Snackbar를 표시합니다.
 */
class ErrorSnackbarCoroutine(
    private val stateHolder: ResultState<PreferenceDataState>,
    private val context: Context,
    private val showSnackbar: (message: String, duration: SnackbarDuration, type: String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the state once per invocation, so only the error present at launch is reported. If
        // errorCode is null, no snackbar is shown.
        val state = stateHolder.data
        val errorCode = state.errorCode
        if (errorCode != null) {
            val errorMsg = ErrorMessageTables.getApiErrorMessage(context, errorCode)
            showSnackbar(errorMsg, SnackbarDuration.Short, "failed")
        }
    }
}
