package listener

import capability.CapabilitySearchResponse

/**
 * Told of every search response the engine computes.
 */
interface SearchResultsListener {
    fun recordSearchResults(response: CapabilitySearchResponse)

    fun onResults(response: CapabilitySearchResponse) = recordSearchResults(response)
}
