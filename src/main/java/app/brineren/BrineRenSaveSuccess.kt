/*
 * Handles a successful driver-instruction save when the response carries a leave-at value: it ends
 * the trace, shows a success snackbar, flags the previous screen to refresh, and pops back.
 */
package app.brineren

import androidx.navigation.NavHostController
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import tracing.TraceContext

class BrineRenSaveSuccess(
    private val response: BrineRenResponse,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val navigator: NavHostController
) {
    fun run() {
        val info = response.enrollmentInformation
        // A null enrollmentInformation or an empty leaveAt stops here, with no trace, snackbar or
        // navigation.
        if (info?.leaveAt.isNullOrEmpty()) return

        TraceContext.getInstance()?.trackEvent("Preferences Driver Instruction API Success")
        TraceContext.getInstance()?.endTrace()

        showSnackbar(message, SnackbarDuration.Short, "success")

        // Ask the home and preference screens to reload, then leave this screen
        navigator.previousBackStackEntry
            ?.savedStateHandle
            ?.set("isHomeDataRefreshRequired", true)

        navigator.previousBackStackEntry
            ?.savedStateHandle
            ?.set("isPrefDataRefreshRequired", true)

        // The flags are set before popping, because after the pop previousBackStackEntry no longer
        // refers to the screen returned to.
        navigator.popBackStack()
    }
}
