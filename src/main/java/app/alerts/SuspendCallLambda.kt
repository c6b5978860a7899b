package app.alerts

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps one call on the held state object as a suspend block taking a coroutine scope.
 */
internal class SuspendCallLambda(
    private val enrollmentDialogState: j6_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        enrollmentDialogState.show()


        return Unit
    }
}
