/*
 * A suspending effect that hides the given sheet state. It must run inside a coroutine, and it
 * finishes when hide returns.
 */
package app.tracking.details

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class DismissSnackbarEffect(
    val snackbarHostState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.hide()
    }
}
