/*
 * Descending order comes from passing incoming before existing to compareValues: existing 0.9 and
 * incoming 0.5 compare as negative, which puts 0.9 first.
 */
package capability.cache

import capability.CapabilityMatchResult
import java.util.Comparator

// Orders results by score, highest first.
class ScoreDescendingComparator<T> : Comparator<CapabilityMatchResult> {

    override fun compare(
        existing: CapabilityMatchResult,
        incoming: CapabilityMatchResult
    ): Int = compareValues(incoming.score, existing.score)
}
