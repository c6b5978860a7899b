/*
 * Callback that logs an event's size, wraps its sanitized JSON and the fixed timestamp in an
 * EventRecord, and stores it from a coroutine launched in the owner's scope.
 */
package dispatch

import events.EventRecord
import kotlinx.coroutines.launch
import app.logging.DtLog

class EventSubmitter(
    private val owner: EventDispatcher,
    private val timestamp: Long,
) : (Int, String) -> Unit {

    override fun invoke(
        sizeBytes: Int,
        sanitizedJsonString: String,
    ) {
        DtLog.log("dtxDispatchingEvents", "event is accepted with size $sizeBytes bytes")
        val payload = EventRecord(0L, sanitizedJsonString, timestamp, false, sizeBytes)
        owner.scope.launch {
            owner.storeEvent(payload)
        }
    }
}
