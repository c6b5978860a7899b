/*
 * Ranks capabilities by usage, then priority, and keeps the first limit.
 */
package app.capability

import android.util.Log
import capability.cache.CapabilityUsageReporter

object CapabilityResolver {

    suspend fun resolve(
        capabilities: ArrayList<Capability>,
        priority: List<String>,
        limit: Int,
    ): List<Capability> {
        // No reporter store yields an empty map, so ordering falls back to priority alone.
        val usageMap =
            (CapabilityUsageReporter.store)?.snapshot()
                ?: emptyMap()

        Log.d("CoreDiscoveryDebug", "usageMap $usageMap}")

        val priorityIndex =
            LinkedHashMap<String, Int>(
                priority.mapIndexed { i, k -> k to i }.toMap(),
            )

        // A negative limit throws; one above the list size returns all.
        return capabilities
            .sortedWith(CapabilityComparator(usageMap, priorityIndex))
            .take(limit)
    }
}
