/*
 * When the effect is disposed, releases AppState's active handle if one is set.
 */
package app.login3

import app.analytics3.AppState
import androidx.compose.runtime.DisposableEffectResult
class DismissCallback : DisposableEffectResult {
    override fun dispose() {
        AppState.activeHandle?.release()
    }
}
