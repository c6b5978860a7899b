package app.tracking.details

import app.state.AppState

internal class CallbackInvoker : F0.P_2 {

    override fun a() {
        val dcoInfo = AppState.traceSpan
        // Nothing to end when no trace span is currently held.
        if (dcoInfo != null) {
            dcoInfo.end()
        }
    }
}
