/*
 * Open subclass that adds nothing to UserSessionRepository and only forwards the DataStoreManager
 * to it.
 */
package app.service.contract

import com.galberio.mobile.android.core.datastore.DataStoreManager

open class DataStoreRepository(
    dataStoreManager: DataStoreManager
) : UserSessionRepository(dataStoreManager)
