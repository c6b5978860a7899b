/*
 * Serves session values from a held TrackingItem. The access token, device id and locale getters
 * return its current status, status description and nickname. refreshSession replaces the item
 * with the stored hidden tracking entry that matches the given id and returns the item held
 * afterwards. Until a match is loaded, the getters read the placeholder item.
 */
package app.tracking.nickname

import app.auth2.AuthRepository
import app.service.contract.SessionService
import app.service.contract.UserSessionRepository
import com.galberio.mobile.android.core.database.UpsDatabase
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import java.util.UUID

class TrackingItemLoader(
    authRepository: AuthRepository,
    private val database: UpsDatabase,
    dataStoreManager: DataStoreManager
) : UserSessionRepository(dataStoreManager), SessionService {
    // Placeholder item with a random id until a stored one is loaded
    private var trackingItem = TrackingItem(UUID.randomUUID().toString())

    override fun getAccessToken(): String {
        return trackingItem.currentStatus
    }

    override fun getDeviceId(): String {
        return trackingItem.statusDescription
    }

    override suspend fun refreshSession(userId: String): Any? {
        // If no stored entry matches, the previous item is kept, so the returned value is never
        // null.
        database.hiddenTrackingDao().findByNumber(userId)?.let { trackingItem = it }
        return trackingItem
    }

    override fun getLocale(): String {
        return trackingItem.nickname
    }

}
