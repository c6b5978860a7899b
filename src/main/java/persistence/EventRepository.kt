package persistence

import events.EventRecord

/**
 * Accepted events waiting for upload, in the order they were stored; each gets the next id.
 */
class EventRepository {
    private val records = ArrayList<EventRecord>()
    private var nextId = 1L

    @Synchronized
    fun insert(record: EventRecord): EventRecord {
        val stored = record.copy(id = nextId++)
        records.add(stored)
        return stored
    }

    @Synchronized
    fun pending(): List<EventRecord> = records.filter { !it.sent }
}
