package app.home

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope

/**
 * Returned as a suspend block so the caller can launch it in its own coroutine scope.
 */
internal fun SuspendRefresh(state: j6_2): suspend CoroutineScope.() -> Unit = {
    state.hide()
}
