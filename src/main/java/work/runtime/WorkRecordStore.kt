/*
 * Keeps one WorkRecord per WorkGenerationalId in a mutable map, creating records on demand and
 * removing them one at a time or by work spec id.
 */
package work.runtime

import androidx.work.impl.model.WorkGenerationalId

class WorkRecordStore {
    val records = mutableMapOf<WorkGenerationalId, WorkRecord>()

    /**
     * Matches are collected first and removed afterwards, so the map is never changed while it is
     * being iterated. The result is empty when nothing matches.
     */
    fun removeByWorkSpecId(workSpecId: String): List<WorkRecord> {
        val toRemove = mutableMapOf<WorkGenerationalId, WorkRecord>()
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

    fun remove(id: WorkGenerationalId): WorkRecord? = records.remove(id)

    fun getOrCreate(workId: WorkGenerationalId): WorkRecord {
        return records.getOrPut(workId) { WorkRecord(workId) }
    }
}
