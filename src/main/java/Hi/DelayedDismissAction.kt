package Hi

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Requests focus on [focusHandler] after a short delay. */
class DelayedDismissAction(val focusHandler: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 200 ms first, so focus is requested only after that pause; cancelling the scope
        // during the wait skips the request.
        delay(200L);
        this.focusHandler.requestFocus();
    }
}
