package work.runtime

import androidx.work.impl.model.WorkGenerationalId

/**
 * One per WorkGenerationalId, held in WorkRecordStore.
 */
class WorkRecord(
    val id: WorkGenerationalId,
)
