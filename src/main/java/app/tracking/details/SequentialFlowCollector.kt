/*
 * Suspends on first.await() and then on second.await(), so the second wait begins only after the
 * first returns.
 */
package app.tracking.details

import createclaim.ui.EnrollmentDialogState
import kotlinx.coroutines.CoroutineScope

class SequentialFlowCollector(
    private val first: EnrollmentDialogState,
    private val second: EnrollmentDialogState
) {
    suspend fun invoke(scope: CoroutineScope) {
        first.await()
        second.await()
    }
}
