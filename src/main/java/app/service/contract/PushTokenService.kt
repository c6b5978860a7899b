package app.service.contract

import flow.Flow2

/**
 * Invoked directly with a device token; it also carries the session store.
 */
interface PushTokenService : UserSessionStore {
    operator fun invoke(deviceToken: String): Flow2
}
