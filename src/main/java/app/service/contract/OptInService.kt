/*
 * Session-store contract that reads opt-in status, split by the shipper flag.
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow

interface OptInService : UserSessionStore {
    fun getOptInStatus(isShipper: Boolean): Flow<*>
}
