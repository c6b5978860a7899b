/*
 * Suspends while each Resource from getRaldeDorUseCase goes to SessionCollector, ending when that
 * flow completes.
 */
package app.raldedor

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadSession(viewModel: ShipmentViewModel) {
        
        val cardFlow = viewModel.getRaldeDorUseCase()

        cardFlow.collect(
            SessionCollector(viewModel)
        )
}
