/*
 * Binds a UserSessionRepository to the given data store and marks it as a ServiceMarker, with no
 * members of its own.
 */
package app.changedelivery4

import app.service.contract.ServiceMarker
import app.service.contract.UserSessionRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager

class ChargeInfoRepository(
    dataStore: DataStoreManager
): UserSessionRepository(
    dataStore
), ServiceMarker
