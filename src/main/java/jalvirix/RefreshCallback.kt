/*
 * Stops the active span, if any, when the effect is disposed.
 */
package jalvirix

import app.analytics3.AppState
import androidx.compose.runtime.DisposableEffectResult
class RefreshCallback : DisposableEffectResult {
    override fun dispose() {
        AppState.activeSpan?.stop()
    }
}
