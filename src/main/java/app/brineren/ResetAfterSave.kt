package app.brineren

import androidx.navigation.NavHostController as c0_2
import tracing.TraceContext

class ResetAfterSave(private val navigator: c0_2) {

    /**
     * Ends the trace before leaving the screen, so a later trace is not nested in this one.
     */
    fun run() {
        TraceContext.getInstance()?.endTrace()
        navigator.popBackStack()
    }
}
