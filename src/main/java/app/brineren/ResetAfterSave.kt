/*
 * Ends the trace when a TraceContext instance exists, then pops the back stack.
 */
package app.brineren

import androidx.navigation.NavHostController
import tracing.TraceContext

class ResetAfterSave(private val navigator: NavHostController) {

    fun run() {
        TraceContext.getInstance()?.endTrace()
        navigator.popBackStack()
    }
}
