/*
 * When invoked, calls the repository's updateTrackingState once and returns nothing.
 */
package app.account3

import kotlinx.coroutines.CoroutineScope

class RefreshLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.updateTrackingState()
    }
}
