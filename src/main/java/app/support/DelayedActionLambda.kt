package app.support

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Waits for the state's suspending call to finish, then runs the callback.
fun delayedAction(
    state: SheetState,
    onComplete: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    state.hide()
    onComplete()
}
