package app.service.contract

import kotlinx.coroutines.flow.Flow as f0_2

interface StatusService : UserSessionStore {
    /**
     * Returns an f0_2 stream.
     */
    fun fetchStatus(): f0_2<*>
}
