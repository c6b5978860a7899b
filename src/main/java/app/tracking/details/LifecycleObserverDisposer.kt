/*
 * Compose calls dispose() on a DisposableEffectResult when its effect leaves composition or
 * restarts with new keys, and that is when this removes the held observer.
 */
package app.tracking.details

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import app.address8.StartLifecycleObserver as SheetState

/**
 * Removes [observer] from the owner's lifecycle when run.
 */
class LifecycleObserverDisposer(
    private val owner: LifecycleOwner,
    private val observer: SheetState
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
