package app.preferences.ui

import androidx.lifecycle.LifecycleOwner
import app.preferences.ui.NotificationPermissionObserver
import androidx.compose.runtime.DisposableEffectResult as Callback2

/**
 * Returned as a disposal callback, so the permission observer is detached when its owner's
 * composition is disposed.
 */
class LifecycleObserverDisposable(val lifecycle: LifecycleOwner, val observer: NotificationPermissionObserver) : Callback2 {
    override fun dispose() {
        // The observer is removed from the owner's lifecycle, so it stops getting events after
        // disposal.
        lifecycle.lifecycle.removeObserver(observer)
    }
}
