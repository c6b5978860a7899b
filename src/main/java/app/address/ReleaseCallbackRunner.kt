/*
 * On dispose, ends the app's active span if one is set; if none is set, nothing happens.
 */
package app.address

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class ReleaseCallbackRunner : DisposableEffectResult {
    override fun dispose() {
        AppState.activeSpan?.end()
    }
}
