/*
 * Removes observer from lifecycleOwner's lifecycle when disposed, tying that removal to the
 * Disposable's end.
 */
package app.support

import androidx.lifecycle.LifecycleOwner
import app.effect.Disposable

class LifecycleDisposable(private val lifecycleOwner: LifecycleOwner, private val observer: DisposableObserver) : Disposable {
    override fun onDispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
