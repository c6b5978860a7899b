/*
 * Turns the error code of the resend state passed in into a message through ErrorMessageTables and
 * shows that message in a short snackbar tagged "failed".
 */
package com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import drabetra.ResendCodeState

class ShowFailureMessageAction(
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val resendCodeState: ResendCodeState
) {
    suspend operator fun invoke() {
        // errorCode is read from the captured state each time the action is invoked, not when it
        // is built.
        val errorMessage = ErrorMessageTables.getApiErrorMessage(
            context,
            resendCodeState.errorCode
        )
        showSnackbar(
            errorMessage,
            SnackbarDuration.Short,
            "failed"
        )
    }
}
