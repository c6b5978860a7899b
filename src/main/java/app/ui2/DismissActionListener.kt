/*
 * Stops the shared trace span, if one is set, when the effect is disposed.
 */
package app.ui2

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class DismissActionListener : DisposableEffectResult {
    override fun dispose() {
        AppState.traceSpan?.stop()
    }
}
