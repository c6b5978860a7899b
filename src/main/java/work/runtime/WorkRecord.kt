package work.runtime

import model.WorkId

/**
 * One per WorkId, held in WorkRecordStore.
 */
class WorkRecord(
    val id: WorkId,
)
