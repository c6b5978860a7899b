package app.raldedor

import kotlinx.coroutines.CoroutineScope

/**
 * Passes an empty request to sharedSessionFlow and collects every emission with UserCollector until
 * completion.
 */
suspend fun CoroutineScope.loadUser(viewModel: ShipmentViewModel) {
        
        val cardFlow = viewModel.sessionUseCase.sharedSessionFlow(com.galberio.mobile.android.ship.model.SharedSessionRequest())

        cardFlow.collect(
            UserCollector(viewModel)
        )
}
