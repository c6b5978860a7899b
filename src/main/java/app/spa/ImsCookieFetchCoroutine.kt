/*
 * Collects the view model's IMS cookie flow, passing each emitted resource to
 * ImsCookieFlowCollector.
 */
package app.spa

suspend fun ImsCookieFetchCoroutine(viewModel: CountrySelectionViewModel) =
    viewModel.startupRetrieveImsCookieUseCase().collect(ImsCookieFlowCollector(viewModel))
