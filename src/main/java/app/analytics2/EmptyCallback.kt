/*
 * Supplies a disposal result that has nothing to release.
 */
package app.analytics2

import androidx.compose.runtime.DisposableEffectResult

class EmptyCallback : DisposableEffectResult {
    override fun dispose() {}
}
