/*
 * When the Compose effect is disposed, ends AppState's current trace span, if any.
 */
package app.ui.delivery

import app.analytics3.AppState
import androidx.compose.runtime.DisposableEffectResult

class DismissListener : DisposableEffectResult {
    override fun dispose() {
        AppState.currentTraceSpan?.end()
    }
}
