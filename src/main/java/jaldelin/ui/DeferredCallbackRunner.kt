/*
 * On dispose, releases the secondary service held by ServiceHolder, if present.
 */
package jaldelin.ui

import androidx.compose.runtime.DisposableEffectResult

class DeferredCallbackRunner : DisposableEffectResult {

    override fun dispose() {
        address.tracking.ServiceHolder.secondaryService?.release()
    }
}
