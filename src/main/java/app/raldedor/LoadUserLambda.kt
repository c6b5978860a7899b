package app.raldedor

import kotlinx.coroutines.CoroutineScope

/**
 * Passes null to sharedSessionFlow and collects every emission with UserCollector until
 * completion.
 */
suspend fun CoroutineScope.loadUser(viewModel: ShipmentViewModel) {
        
        val cardFlow = viewModel.sessionUseCase.sharedSessionFlow(null)

        cardFlow.collect(
            UserCollector(viewModel)
        )
}
