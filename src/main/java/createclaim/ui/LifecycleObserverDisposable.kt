package createclaim.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

/**
 * Removes the resume observer from [lifecycleOwner]'s lifecycle when the effect leaves
 * composition, so it does not outlive the screen (PainterStateMapper's lifecycle branch).
 */
class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ResumeEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        this.lifecycleOwner.lifecycle.removeObserver(this.observer)
    }
}
