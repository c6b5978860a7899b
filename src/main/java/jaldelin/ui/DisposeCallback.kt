/*
 * Ends ServiceHolder.tertiaryService, if one is set, when the surrounding Compose disposable
 * effect is disposed.
 */
package jaldelin.ui

import androidx.compose.runtime.DisposableEffectResult
import address.tracking.ServiceHolder

class DisposeCallback : DisposableEffectResult {
    override fun dispose() {
        ServiceHolder.tertiaryService?.end()
    }
}
