/*
 * Sorts capabilities by usage stats looked up by id name, then by priority index; capabilities
 * without stats count as zero uses and last used at zero.
 */
package app.capability

import android.util.Log
import capability.cache.CapabilityUsageStats

/**
 * A null receiver reads as 0, so a capability with no stats sorts after any with a positive count.
 */
private val CapabilityUsageStats?.usageCount: Int
    get() = this?.usageCount ?: 0

private val CapabilityUsageStats?.lastUsedAt: Long
    get() = this?.lastUsedAt ?: 0L

class CapabilityComparator(
    private val usageMap: Map<String, CapabilityUsageStats>,
    private val priorityIndex: Map<String, Int>,
) : Comparator<Capability> {

    override fun compare(a: Capability, b: Capability): Int {
        Log.d("CoreDiscoveryDebug", "a $a , b-$b")
        val aUsage = usageMap[a.id.name]
        val bUsage = usageMap[b.id.name]
        Log.d("CoreDiscoveryDebug", "aUsage $aUsage , bUsage-$bUsage")
        // Most used first, then most recently used, then by position in the priority list
        var result = bUsage.usageCount.compareTo(aUsage.usageCount)
        if (result == 0) {
            result = bUsage.lastUsedAt.compareTo(aUsage.lastUsedAt)
            if (result == 0) {
                // Names missing from the priority list get Int.MAX_VALUE and sort last; indices 0
                // and 3 put index 0 first.
                result = (priorityIndex[a.id.name] ?: Int.MAX_VALUE)
                    .compareTo(priorityIndex[b.id.name] ?: Int.MAX_VALUE)
            }
        }
        return result
    }
}
