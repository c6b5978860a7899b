/*
 * Creates a coroutine block that hides the given bottom sheet and suspends until the hide
 * finishes.
 */
package app.home

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal fun SuspendRefresh(state: SheetState): suspend CoroutineScope.() -> Unit = {
    state.hide()
}
