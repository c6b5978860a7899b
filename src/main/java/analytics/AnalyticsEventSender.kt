package analytics

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.di.LogHelper
import app.nav.Logger2 as Logger
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.eventcollection.worker.C360EventWorker

/**
 * AnalyticsEventSender is responsible for sending analytics events to the server.
 */
class AnalyticsEventSender {
    /**
     * Stays null until assigned; while null, sendEvent serializes and logs the event but schedules
     * nothing.
     */
    var workManager: WorkManager? = null
    /**
     * Enables or disables the event sender.
     */
    var enabled: Boolean = false

    /**
     * Sends an analytics event if enabled.
     *
     * @param event The event to be serialized and sent.
     */
    fun sendEvent(event: Any?) {
        // Proceed with sending the event if enabled
        // Send the serialized event using a nonblocking approach via WorkManager
        if (enabled) {
            // Serialize the event to a JSON string
            val eventAsJson = jacksonObjectMapper().writeValueAsString(event)
            // Create WorkManager data object with required input
            val payload = workDataOf(
                "C360_API_URL" to "/api/customer360/v1/customer/events",
                "C360_EVENT_DATA" to eventAsJson
            )
            // The full serialized event is logged before any work is scheduled, even when
            // workManager is null.
            LogHelper.logMessage("Analytical event json : ", eventAsJson)
            // Build and enqueue the WorkRequest to schedule the C360EventWorker
            workManager?.apply {
                // Only request building and enqueueing are guarded; a serialization failure above
                // propagates to the caller.
                try {
                    // Create OneTimeWorkRequestBuilder for the C360EventWorker
                    val eventWorker = OneTimeWorkRequestBuilder<C360EventWorker>().apply {
                        setInputData(payload) // Set the input data
                        // The worker runs only once a network connection is available, so events
                        // queue up while offline.
                        setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED) // Specify required network type
                                .build()
                        ) // Set network constraint
                        // Every event request carries the same tag, so all pending event work can
                        // be queried or cancelled as a group.
                        addTag("C360_WORKER_TAG")
                    }.build()
                    // Enqueue the WorkRequest
                    enqueue(eventWorker)
                } catch (ex: Exception) {
                    // Failures are logged and swallowed; the caller never learns that an event was
                    // dropped.
                    ex.printStackTrace()
                    Logger.logError("Error sending event : ${ex.message}", null)
                }
            }
        }

    }

    companion object {
        /**
         * Volatile makes a published instance visible to other threads without taking the lock.
         */
        @Volatile
        private var instance: AnalyticsEventSender? = null
        val provider = InstanceProvider()

        // The shared sender under the names that its callers use.
        fun getInstance(): AnalyticsEventSender = provider.getInstance()

        fun get(): AnalyticsEventSender = provider.getInstance()
    }

    class InstanceProvider {
        /**
         * Retrieves the instance of AnalyticsEventSender using the InstanceProvider.
         */
        fun getInstance(): AnalyticsEventSender {
            // Double-checked locking: the unlocked read is the fast path, and the second check
            // under the lock stops two threads each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: AnalyticsEventSender().also { instance = it }
            }
        }

        fun get(): AnalyticsEventSender = getInstance()
    }
}
