package app.service.contract

import kotlinx.coroutines.flow.Flow as Flow2

/**
 * Takes a snapshot of session state as a flow.
 */
interface StateSnapshotService : UserSessionStore {

    fun snapshot(): Flow2<*>
}
