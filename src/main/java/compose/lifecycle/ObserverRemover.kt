package compose.lifecycle

import androidx.lifecycle.LiveData as A_2
import common.StateObserver
import androidx.compose.runtime.DisposableEffectResult as Callback2
class ObserverRemover(
    private val lifecycle: A_2<*>,
    private val observer: StateObserver
) : Callback2 {

    override fun dispose() {
        // Passes the same observer object that was given to the constructor.
        lifecycle.removeObserver(observer)
    }
}
