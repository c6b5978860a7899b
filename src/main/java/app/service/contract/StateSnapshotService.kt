package app.service.contract

import flow.Flow2

/**
 * Takes a snapshot of session state as a flow.
 */
interface StateSnapshotService : UserSessionStore {

    fun snapshot(): Flow2
}
