/*
 * Suspend block that ignores the given coroutine scope and only calls refresh on the view model.
 */
package app.home

import app.account3.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class RefreshOnStartLambda(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
