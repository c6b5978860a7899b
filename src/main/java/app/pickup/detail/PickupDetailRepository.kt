/*
 * Holds the API client and data store that the pickup detail load uses, and inherits session
 * handling from UserSessionRepository.
 */
package app.pickup.detail

import app.auth2.AuthRepository
import app.service.contract.UserSessionRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager

class PickupDetailRepository(
    val apiManager: AuthRepository,
    val ds: DataStoreManager,
): UserSessionRepository(ds) {
}
