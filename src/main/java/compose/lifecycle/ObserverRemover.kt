/*
 * Compose effect result that, on dispose, removes the given observer from the given LiveData.
 */
package compose.lifecycle

import androidx.lifecycle.LiveData
import common.StateObserver
import androidx.compose.runtime.DisposableEffectResult
class ObserverRemover(
    private val lifecycle: LiveData<*>,
    private val observer: StateObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
