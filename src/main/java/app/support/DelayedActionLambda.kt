package app.support

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope

// Waits for the state's suspending call to finish, then runs the callback.
fun delayedAction(
    state: j6_2,
    onComplete: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    state.hide()
    onComplete()
}
