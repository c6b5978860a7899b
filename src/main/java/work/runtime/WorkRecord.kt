package work.runtime

import androidx.work.impl.model.WorkGenerationalId as WorkId

/**
 * One per WorkId, held in WorkRecordStore.
 */
class WorkRecord(
    val id: WorkId,
)
