/*
 * Disposal callback that ends the shared AppState trace span when one is set; a null span is
 * skipped.
 */
package app.tracking.details

import app.analytics3.AppState

internal class CallbackInvoker : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose() {
        val dcoInfo = AppState.traceSpan
        if (dcoInfo != null) {
            dcoInfo.end()
        }
    }
}
