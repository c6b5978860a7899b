/*
 * On disposal, fires the screen-disposed tracking callback if one is registered.
 */
package app.tracking.details

import androidx.compose.runtime.DisposableEffectResult
import callbacks.TrackingCallbacks

internal class ClearCallbackDisposable : DisposableEffectResult {
    override fun dispose() {
        TrackingCallbacks.onScreenDisposed?.trigger()
    }
}
