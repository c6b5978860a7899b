/*
 * Finishes a successful leave-with-a-neighbor submit: it marks and ends the current trace, records
 * a span that is finished at once, shows a success snackbar and pops two destinations off the back
 * stack.
 */
package app.account4

import app.nav.Logger2 as Tracer
import androidx.navigation.NavController
import androidx.compose.material3.SnackbarDuration
import tracing.TraceContext

class SubmitSuccessHandler(
    private val showSnackbar: (
        title: String,
        type: SnackbarDuration,
        status: String
    ) -> Unit,
    private val message: String,
    private val navController: NavController
) {

    suspend operator fun invoke() {
        TraceContext.current()?.addEvent("DCO Submitted Successfully")

        TraceContext.current()?.endTrace()

        Tracer.startSpan("Leave With Neighbor API Success").finish()

        showSnackbar(message, SnackbarDuration.Short, "success")

        navController.popBackStack()
        navController.popBackStack()
    }
}
