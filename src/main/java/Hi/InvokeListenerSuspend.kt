package Hi

import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import kotlinx.coroutines.CoroutineScope

/**
 * Calls show() on the listener when launched; skipped when the listener is null.
 */
class InvokeListenerSuspend(val listener: K1_2?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener?.show()
    }
}
