package app.home

import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult as Callback2

class LifecycleObserverRemover(
    val owner: LifecycleOwner,
    val observer: ResumeObserver
) : Callback2 {
    override fun dispose() {
        // Detaches the resume observer when the callback is disposed.
        owner.lifecycle.removeObserver(observer)
    }
}
