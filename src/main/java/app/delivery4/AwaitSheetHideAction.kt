/*
 * Suspending action that hides the given modal sheet and suspends until the hide completes; the
 * scope argument is not read.
 */
package app.delivery4

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
public class AwaitSheetHideAction(public val enrollmentDialogState: SheetState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        enrollmentDialogState.hide()
    }
}
