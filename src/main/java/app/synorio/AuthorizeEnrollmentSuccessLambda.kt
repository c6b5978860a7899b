/*
 * Handles a successful authorize-enrollment submit by closing the current trace and showing a
 * short "success" snackbar. It then either goes home or steps back two screens.
 */
package app.synorio

import androidx.compose.material3.SnackbarDuration
import tracing.TraceContext
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
class AuthorizeEnrollmentSuccessLambda(
    private val onResult: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val goHome: Boolean,
    private val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        TraceContext.current()?.addEvent("Authorize Enrollment Submitted")
        TraceContext.current()?.finish()

        onResult(message, SnackbarDuration.Short, "success")

        navController.run {
            if (goHome) {
                navigateHome(this)
            } else {

                // The refresh flag is written to the entry that is on top before the two pops, not
                // to the screen left showing afterwards.
                currentBackStackEntry?.savedStateHandle?.set("isHomeDataRefreshRequired", true)

                popBackStack()
                popBackStack()
            }
        }
    }
}
