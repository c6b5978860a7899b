/*
 * Shows an error snackbar if the fetched quiz state carries an error code. It then resets the view
 * model and pops one back stack entry in every case.
 */
package app.verifyidentity.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import jaldanix.GetJaldaNixState
import jaldetor.JaldaNixViewModel
import app.support.ErrorMessageTables
import androidx.navigation.NavHostController
/**
 * Shows the quiz error, if any, then resets the quiz and leaves the screen.
 */
class SubmitQuizCoroutine(
    val quizState: GetJaldaNixState,
    val viewModel: JaldaNixViewModel,
    val navController: NavHostController,
    val showSnackbar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    val context: Context
) {
    suspend fun invokeSuspend() {
        val errorCode = quizState.errorCode
        if (errorCode != null) {
            val errorMsg = ErrorMessageTables.getApiErrorMessage(context, errorCode)
            showSnackbar(errorMsg, SnackbarDuration.Short, "failed")
        }
        // Reset and pop run whether or not an error was shown. They come after the snackbar call
        // returns, so the message is requested before the screen is left.
        viewModel.resetState()
        navController.popBackStack()
    }
}
