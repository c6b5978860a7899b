package app.search.intent

import app.support.Logger2
import com.galberio.mobile.android.core.datastore.DataStoreManager
import flow.FlowUtils
import unnamed.RageListenerAdapter

/**
 * Each value is stored as a string under a key prefix followed by the intent type, so types are
 * tracked independently.
 */
internal object SearchIntentStore {

    // DataStore key prefixes, followed by the intent type
    private const val KEY_USAGE_COUNT = "search_intent_usage_count_"
    private const val KEY_TIMESTAMP = "search_intent_timestamp_"
    private const val TAG = "SearchIntentDownloadWorker"

    /** Reads the stored timestamp for this intent type. Returns 0 if not stored or on error. */
    suspend fun readTimestamp(store: DataStoreManager, type: String): Long {
        return try {
            // Only the first emitted value is read, giving the stored value at call time.
            val raw = FlowUtils.firstValue(store.observeString("$KEY_TIMESTAMP$type")) as String?
            raw?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            Logger2.e(TAG, "Error getting timestamp for $type: ${e.message}")
            0L
        }
    }

    /** Reads how many times the intent has been used. Returns 0 if not stored or on error. */
    suspend fun readUsageCount(store: DataStoreManager, type: String): Int {
        // A missing value, an unparsable string or a read error all count as 0.
        return try {
            val raw = FlowUtils.firstValue(store.observeString("$KEY_USAGE_COUNT$type")) as String?
            raw?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            Logger2.e(TAG, "Error getting usage count for $type: ${e.message}")
            0
        }
    }

    /** Bumps usage count by 1. */
    suspend fun incrementUsageCount(store: DataStoreManager, type: String) {
        // Read then write is not atomic; two concurrent increments for one type can both read the
        // same count and record only one bump.
        val current = readUsageCount(store, type)
        store.putString(RageListenerAdapter.concat2(KEY_USAGE_COUNT, type), (current + 1).toString())
    }
}
