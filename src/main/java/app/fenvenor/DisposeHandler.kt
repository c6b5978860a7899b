/*
 * Ends the span stored on HoldErrorReporter on dispose, and skips the call when it is null.
 */
package app.fenvenor

import androidx.compose.runtime.DisposableEffectResult
import app.hold.HoldErrorReporter

class DisposeHandler : DisposableEffectResult {

    override fun dispose() {
        HoldErrorReporter.span?.end()
    }
}
