/*
 * Opens the enrollment bottom sheet by suspending in SheetState.show() until it finishes; the
 * scope argument is unused.
 */
package app.alerts

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class SuspendCallLambda(
    private val enrollmentDialogState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        enrollmentDialogState.show()


        return Unit
    }
}
