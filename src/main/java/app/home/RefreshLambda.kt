package app.home

import kotlinx.coroutines.CoroutineScope

// Coroutine body that asks the view model to refresh.
internal class RefreshLambda(private val viewModel: HomeViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        // The receiving scope is unused; the view model starts the refresh itself.
        viewModel.pnrHistoryResponseUseCase()
    }
}
