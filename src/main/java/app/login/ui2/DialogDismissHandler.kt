package app.login.ui2

import app.analytics3.AppState
import androidx.compose.runtime.DisposableEffectResult
/**
 * Ends the current trace span, if there is one, on dismiss.
 */
class DialogDismissHandler : DisposableEffectResult {
    override fun dispose() {
        // Safe call makes dismissal a no-op when no span is active.
        AppState.traceSpan?.end()
    }
}
