/*
 * Returned from a DisposableEffect so that, when the effect leaves composition or its keys change,
 * the pause observer is removed from the owner's lifecycle.
 */
package app.lorlelio

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: FocusRequesterPauseObserver
) : DisposableEffectResult {
    override fun dispose() {
        this.lifecycleOwner.lifecycle.removeObserver(this.observer)
    }
}
