/*
 * A DisposableEffect body that registers a SheetState observer, built around the given
 * PermissionState, on the owner's lifecycle. invoke adds the observer and returns a
 * LifecycleObserverDisposer holding the owner and observer, which Compose calls when the effect
 * leaves composition or its keys change.
 */
package app.tracking.details

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.address8.StartLifecycleObserver as SheetState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
internal class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val eventHandler: PermissionState
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = SheetState(eventHandler)
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposer(
            lifecycleOwner,
            observer
        )
    }
}
