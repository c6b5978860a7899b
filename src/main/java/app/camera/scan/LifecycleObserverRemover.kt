/*
 * Detaches the given observer from the owner's lifecycle when the disposable effect that added it
 * is disposed.
 */
package app.camera.scan

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverRemover(
    private val owner: LifecycleOwner,
    private val observer: StartLifecycleObserver
) : DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
