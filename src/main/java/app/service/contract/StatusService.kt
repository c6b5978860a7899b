package app.service.contract

import flow.f0_2

interface StatusService : UserSessionStore {
    /**
     * Returns an f0_2 stream.
     */
    fun fetchStatus(): f0_2
}
