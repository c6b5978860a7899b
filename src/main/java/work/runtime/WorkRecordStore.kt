package work.runtime

import androidx.work.impl.model.WorkGenerationalId as WorkId

class WorkRecordStore {
    val records = mutableMapOf<WorkId, WorkRecord>()

    fun removeByWorkSpecId(workSpecId: String): List<WorkRecord> {
        // Matches are gathered first because removing from records while iterating it would throw
        // ConcurrentModificationException.
        val toRemove = mutableMapOf<WorkId, WorkRecord>()
        for ((key, value) in records) {
            if (key.workSpecId == workSpecId) {
                toRemove.put(key, value)
            }
        }
        for (key in toRemove.keys) {
            records.remove(key)
        }
        return toRemove.values.toList()
    }

    fun remove(id: WorkId): WorkRecord? = records.remove(id)

    fun getOrCreate(workId: WorkId): WorkRecord {
        // Repeated calls with the same id return the same record.
        return records.getOrPut(workId) { WorkRecord(workId) }
    }
}
