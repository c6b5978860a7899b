/*
 * Usage record per capability: use count and last-use time in epoch milliseconds.
 */
package capability.cache

data class CapabilityUsageStats(
    val capabilityId: String,
    val usageCount: Int,
    val lastUsedAt: Long
)
