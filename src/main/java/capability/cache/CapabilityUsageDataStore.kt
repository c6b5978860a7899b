/*
 * Persists capability usage stats as one JSON object, keyed by capability id, under a single
 * DataStore string key. saveStats reads the whole map through loadAll, replaces the entry for the
 * given id and writes the full map back.
 */
package capability.cache

import com.google.gson.reflect.TypeToken
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.google.gson.Gson
import kotlinx.coroutines.flow.first

class CapabilityUsageDataStore(
    private val dataStoreManager: DataStoreManager
) {

    private val json = Gson()

    suspend fun loadAll(): Map<String, CapabilityUsageStats> {
        return dataStoreManager.observeString(KEY)
            .first()
            ?.takeIf { it.isNotBlank() }
            ?.let { jsonString ->
                try {
                    json.fromJson(
                        jsonString,
                        TypeToken.get(object : TypeToken<Map<String, CapabilityUsageStats>>() {}.type),
                    ) as Map<String, CapabilityUsageStats>?
                } catch (e: Exception) {
                    // Malformed JSON is swallowed here, so a corrupt value reads as an empty map
                    // and the next save replaces it with only the new entry.
                    null
                }
            }
            ?: emptyMap()
    }

    suspend fun saveStats(stats: CapabilityUsageStats) {
        val current = loadAll().toMutableMap() // make safe copy
        current[stats.capabilityId] = stats

        dataStoreManager.putString(
            KEY,
            json.toJson(current)
        )
    }

    companion object {
        private const val KEY = "capability_usage_stats"
    }
}
