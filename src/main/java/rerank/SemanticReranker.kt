package rerank

import capability.CapabilityMatchResult

/**
 * Reorders the keyword matches of a search by meaning.
 */
interface SemanticReranker {
    fun rerank(matches: List<CapabilityMatchResult>): List<CapabilityMatchResult>
}
