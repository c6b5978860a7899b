/*
 * Reports a failed add-address API call. It calls collectProfile with the context and shows a
 * short snackbar tagged "failed" whose text comes from the state's error code. It then logs a
 * throwable and clears the add-address state.
 */
package app.ui2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import addaddress.AddAddressUserEvent
import addaddress.AddAddressUserState
import app.enrollment.state.AddAddressState
import app.nav.Logger2
import app.support.ErrorMessageTables
import app.support.ContextUtils

class ReportApiFailureCoroutine(
    private val context: Context,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val state: AddAddressState,
    private val userState: AddAddressUserState,
    private val userEvent: AddAddressUserEvent,
) {
    @Suppress("Unused")
    suspend fun run() {
        ContextUtils.collectProfile(context)
        showSnackbar(
            ErrorMessageTables.getApiErrorMessage(
                context,
                state.errorCode,
            ),
            SnackbarDuration.Short,
            "failed",
        )

        // The map is built only to read its "ErrorCode" entry, so the logged message is always
        // "Api failure: -1". The request path, the error text and the email never reach the log.
        Logger2.d(
            "",
            Throwable(
                "Api failure: " + mapOf(
                    "ErrorCode" to "-1",
                    "REQUEST" to "/api/mychoice/v2/enrollment/type/{enrollmentType}/{locale}",
                    "Message" to ErrorMessageTables.getApiErrorMessage(context, state.errorCode),
                    "UserID" to userState.addAddressInitialValue.email,
                )["ErrorCode"],
            )
        )

        // This is called after the snackbar text and the log have already read the error code and
        // the email from the current state.
        userEvent.clearAddAddressState()
    }
}
