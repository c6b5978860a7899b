/*
 * When the disposable effect is disposed, detaches the given ResumeObserver from the owner's
 * lifecycle.
 */
package app.home

import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

class LifecycleObserverRemover(
    val owner: LifecycleOwner,
    val observer: ResumeObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
