/*
 * On dispose, ends the PMO edit screen trace held in AppState, if one was started.
 */
package app.address

import app.analytics3.AppState
import app.nav.TraceSpan
import uistate.Callback2

class DisposableEffectHandler : Callback2 {
    override fun onDispose() {
        val trace: TraceSpan? = AppState.pmoEditScreenTrace
        if (trace != null) {
            trace.end()
        }
    }
}
