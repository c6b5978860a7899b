package app.tracking.details

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

/**
 * Disposable effect that registers a lifecycle observer wrapping eventHandler and removes it on
 * disposal.
 */
internal class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val eventHandler: PermissionState
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = SheetState(eventHandler)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The disposer is handed the same observer instance, so the one that was added is the one
        // removed.
        return LifecycleObserverDisposer(
            lifecycleOwner,
            observer
        )
    }
}
