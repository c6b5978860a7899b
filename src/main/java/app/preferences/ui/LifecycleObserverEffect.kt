/*
 * Body of a DisposableEffect that registers a notification-permission observer, built from
 * grantedState and context, on the owner's lifecycle. It returns a LifecycleObserverDisposable
 * holding the same owner and observer. Compose runs that result when the effect leaves composition
 * or its keys change.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverEffect
    (
    private val lifecycleOwner: LifecycleOwner,
    private val grantedState: MutableState<Boolean>,
    private val context: Context
) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override operator fun invoke(objectDisposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = NotificationPermissionObserver(grantedState, context)
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
