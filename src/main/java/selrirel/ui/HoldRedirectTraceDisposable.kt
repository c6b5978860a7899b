/*
 * Ends whatever span HoldErrorReporter.listTrace holds at dispose time, and does nothing when it
 * is null.
 */
package selrirel.ui

import androidx.compose.runtime.DisposableEffectResult
import app.hold.HoldErrorReporter

internal class HoldRedirectTraceDisposable : DisposableEffectResult {
    override fun dispose() {
        val span = HoldErrorReporter.listTrace
        span?.end()
    }
}
