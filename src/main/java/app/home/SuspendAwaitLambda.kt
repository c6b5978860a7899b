/*
 * Hides the sheet when invoked; the call suspends until the hide animation finishes or is
 * cancelled.
 */
package app.home

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
private class SuspendAwaitLambda(
    private val dialogState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        dialogState.hide()
    }
}
