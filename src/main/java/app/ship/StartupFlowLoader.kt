/*
 * Collects the shared session flow, requested with a null argument, and passes each emission to a
 * fresh StartupFlowCollector until the flow ends.
 */
package app.ship

internal class StartupFlowLoader(
    private val viewModel: StartupViewModel
) {
    suspend fun load() {
        viewModel.configUseCase
            .sharedSessionFlow(null)
            .collect {
                StartupFlowCollector(viewModel).emit(it)
            }
    }
}
