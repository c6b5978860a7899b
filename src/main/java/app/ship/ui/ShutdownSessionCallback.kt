/*
 * Ends the shared AppState trace span, if one exists, on disposal.
 */
package app.ship.ui

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class ShutdownSessionCallback : DisposableEffectResult {

    override fun dispose() {
        AppState.traceSpan?.end()
    }
}
