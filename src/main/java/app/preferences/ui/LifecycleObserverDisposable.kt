/*
 * Removes the notification permission observer from the owner's lifecycle when the Compose
 * disposable effect leaves composition.
 */
package app.preferences.ui

import androidx.lifecycle.LifecycleOwner
import app.preferences.ui.NotificationPermissionObserver
import androidx.compose.runtime.DisposableEffectResult

class LifecycleObserverDisposable(val lifecycle: LifecycleOwner, val observer: NotificationPermissionObserver) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.lifecycle.removeObserver(observer)
    }
}
