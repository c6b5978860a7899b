/*
 * Collects the cookie use case's flow and hands each emission to a new ImsCookieCollector,
 * suspending until the flow completes.
 */
package app.ship

internal class ImsCookieLoader(
    private val viewModel: StartupViewModel
) {
    suspend fun load() {
        viewModel.startupRetrieveIMSCookieUseCase
            .invoke()
            .collect {
                ImsCookieCollector(viewModel).emit(it)
            }
    }
}
