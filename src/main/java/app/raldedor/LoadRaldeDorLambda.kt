package app.raldedor

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the cookie flow completes, passing every emission to RaldeDorCollector.
 */
suspend fun CoroutineScope.loadRaldeDor(viewModel: ShipmentViewModel) {
        
        val cardFlow = viewModel.startupRetrieveIMSCookieUseCase()

        cardFlow.collect(
            RaldeDorCollector(viewModel)
        )
}
