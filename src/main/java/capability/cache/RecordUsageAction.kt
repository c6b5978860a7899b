/*
 * Registers one use of a capability in the cache under its name, and logs and swallows any
 * Exception so a failed registration does not propagate to the caller.
 */
package capability.cache

import android.util.Log
import app.capability.CapabilityId
import kotlinx.coroutines.CoroutineScope

internal class RecordUsageAction(
    private val store: CapabilityCache,
    private val capability: CapabilityId
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            store.register(capability.name)
        } catch (error: Exception) {
            Log.e("CapabilityUsageReporter", "Failed to record capability usage. capabilityId=$capability", error)
        }
    }
}
