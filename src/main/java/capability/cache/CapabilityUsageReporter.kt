/*
 * Holds a process-wide IO coroutine scope and a volatile cache reference, which starts as null,
 * for usage reporting.
 */
package capability.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CapabilityUsageReporter {

    val scope = CoroutineScope(
        SupervisorJob() +
                Dispatchers.IO
    )

    @Volatile
    var store: CapabilityCache? = null
}
