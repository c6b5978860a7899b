/*
 * Keeps capability usage stats in memory, loading them from the data store once and writing each
 * change back. The lookup, register and snapshot methods all hold the same mutex and call loadAll
 * first, so whichever runs first fills the map.
 */
package capability.cache

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CapabilityCache(
    private val source: CapabilityUsageDataStore
) {
    private val mutex: Mutex = Mutex()

    private val entries: MutableMap<String, CapabilityUsageStats> = mutableMapOf()
    /**
     * Set only after source.loadAll returns; if that call throws, it stays false and the next call
     * retries the load.
     */
    private var loaded = false

    suspend fun loadAll() {
        if (!loaded) {
            entries.putAll(source.loadAll())
            loaded = true
        }
    }

    suspend fun lookup(key: String): CapabilityUsageStats? = mutex.withLock {
        loadAll()
        entries[key]
    }

    suspend fun register(capabilityId: String) = mutex.withLock {
        loadAll()
        val now = System.currentTimeMillis()
        val existing = entries[capabilityId]

        // Example: an entry with usageCount 3 becomes 4 with lastUsedAt set to now, while an
        // unknown id starts at 1.
        val updated = existing
            ?.let {
                it.copy(
                    lastUsedAt = now,
                    usageCount = it.usageCount + 1
                )

            }
            ?: CapabilityUsageStats(
                capabilityId = capabilityId,
                lastUsedAt = now,
                usageCount = 1
            )


        entries[capabilityId] = updated
        // Only the changed record is passed to the store, never the whole map.
        source.saveStats(updated)
    }

    suspend fun snapshot(): Map<String, CapabilityUsageStats> = mutex.withLock {
        loadAll()
        // toMap returns a new map, so later register calls do not change a snapshot already handed
        // out.
        entries.toMap()
    }
}
