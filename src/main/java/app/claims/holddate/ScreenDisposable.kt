package app.claims.holddate

import app.hold.HoldErrorReporter
import androidx.compose.runtime.DisposableEffectResult
/** Finishes the screen trace when the effect leaves the composition. */
class ScreenDisposable : DisposableEffectResult {
    /**
     * Does nothing when errorSink1 is null, so disposing without a started trace is harmless.
     */
    override fun dispose() {
        HoldErrorReporter.errorSink1?.finish()
    }
}
