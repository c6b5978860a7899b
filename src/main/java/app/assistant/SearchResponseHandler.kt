/*
 * Callback for a finished search that stores a copy of the response's capabilityResults as the
 * view model's capabilities, then passes the response on for analytics.
 */
package app.assistant

import app.coroutines.shipment.CapabilitySearchEngine
import capability.CapabilitySearchResponse

class SearchResponseHandler(
    private val viewModel: AssistantViewModel,
    private val provider: CapabilitySearchEngine
) : (@ParameterName(name = "response") CapabilitySearchResponse) -> Unit {
    override operator fun invoke(response: CapabilitySearchResponse) {
        viewModel.capabilities.value = response.capabilityResults.toList()
        // Skipped when analytics is null.
        provider.analytics?.recordSearchResults(response)
    }
}
