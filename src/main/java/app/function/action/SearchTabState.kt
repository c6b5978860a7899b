/*
 * Mutable holder for a search tab's query, result lists and flags.
 */
package app.function.action

import capability.CapabilityMatchResult

class SearchTabState {
    /**
     * Reading this or either list before assignment throws.
     */
    lateinit var query: String
    lateinit var results: List<CapabilityMatchResult>
    lateinit var popularSearches: List<CapabilityMatchResult>
    var isLoading: Boolean = false
    var isSearchActive: Boolean = false
    var hasMoreResults: Boolean = false
}
