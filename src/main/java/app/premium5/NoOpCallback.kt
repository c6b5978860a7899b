package app.premium5

import androidx.compose.runtime.DisposableEffectResult as P_2
/**
 * Implements the callback with an empty body, so calling it has no effect.
 */
class NoOpCallback : P_2 {
    override fun dispose() {
    }
}
