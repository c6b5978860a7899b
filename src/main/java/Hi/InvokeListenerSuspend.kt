package Hi

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

/**
 * Calls show() on the listener when launched; skipped when the listener is null.
 */
class InvokeListenerSuspend(val listener: SoftwareKeyboardController?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener?.show()
    }
}
