/*
 * Re-ranks capability match results by adding a usage-based boost to each base score and sorting
 * the results highest first. rankCapabilities calls fetchUsageBoost once per candidate, which
 * reads usage stats from the optional cache; with no cache or no stats, the boost is zero and the
 * base score stands.
 */
package capability.cache

import android.util.Log
import capability.CapabilityMatchResult

class CapabilityRanker(private val store: CapabilityCache?) {

    suspend fun rankCapabilities(candidates: ArrayList<CapabilityMatchResult>): List<CapabilityMatchResult> {
        return candidates
            .map { candidate ->
                val usageBoost = fetchUsageBoost(candidate.capabilityId.name)
                // For example, a base score of 0.6 for a capability used three days ago gives 0.6
                // + 0.4 = 1.0.
                val finalScore = candidate.score + usageBoost

                Log.d(
                    "RankDebug",
                    "capability=${candidate.capabilityId.name} " +
                            "base=${candidate.score} " +
                            "boost=$usageBoost " +
                            "final=$finalScore"
                )

                candidate.copy(score = finalScore)
            }
            .sortedWith(ScoreDescendingComparator<CapabilityMatchResult>())
    }

    // Use within the last week gives the largest boost; otherwise the boost grows with the usage count.
    suspend fun fetchUsageBoost(capabilityId: String): Float {
        val stats = store?.lookup(capabilityId)
        Log.d(
            "UsageDebug",
            "capability=$capabilityId stats=$stats"
        )
        if (stats == null) return 0.0f

        val now = System.currentTimeMillis()

        return when {
            // The window is 604,800,000 ms; a capability with a count of 3, last used ten days
            // ago, falls through to 0.15.
            now - stats.lastUsedAt < 7 * 24 * 60 * 60 * 1000L -> 0.4f
            stats.usageCount >= 5 -> 0.25f
            stats.usageCount >= 2 -> 0.15f
            else -> 0.05f
        }
    }
}
