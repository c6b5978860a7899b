/*
 * Receives each processed query and either clears capabilities or starts a search whose callback
 * is SearchResponseHandler.
 */
package app.assistant

import app.coroutines.shipment.SearchThresholds
import kotlinx.coroutines.flow.FlowCollector

class SearchFlowCollector(private val viewModel: AssistantViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.length < SearchThresholds.minQueryLength) {
            viewModel.capabilities.value = emptyList()
            return
        }
        // With no controller, the query is dropped and the current results stay.
        val controller = viewModel.searchController ?: return
        controller.search(value, SearchResponseHandler(viewModel, controller))
    }
}
