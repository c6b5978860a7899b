/*
 * When the disposable effect is disposed, releases the pending handle held in shared app state, if
 * one is set.
 */
package app.shipping.address

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class DismissCallback : DisposableEffectResult {
    override fun dispose() {
        AppState.pendingHandle?.release()
    }
}
