/*
 * Hides the sheet when invoked, suspending the caller until the sheet has finished animating to
 * hidden.
 */
package app.home

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
private class SuspendAwaitLambdaAlt(
    private val dialogState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        dialogState.hide()
    }
}
