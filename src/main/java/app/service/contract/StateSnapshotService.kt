/*
 * Declares one call that emits a snapshot as an untyped Flow.
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow

interface StateSnapshotService : UserSessionStore {

    fun snapshot(): Flow<*>
}
