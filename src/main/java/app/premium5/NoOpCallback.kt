/*
 * Disposable-effect result whose dispose does nothing, for effects with nothing to clean up.
 */
package app.premium5

import androidx.compose.runtime.DisposableEffectResult
class NoOpCallback : DisposableEffectResult {
    override fun dispose() {
    }
}
