package app.home

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

/**
 * Ends the stored trace span when the effect is disposed.
 */
internal class DismissCallback : DisposableEffectResult {

    /**
     * Safe call: does nothing when no span is stored.
     */
    override fun dispose() {
        AppState.traceSpan?.end()
    }
}
