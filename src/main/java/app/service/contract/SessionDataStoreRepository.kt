/*
 * Open subclass that adds nothing and passes the DataStoreManager up through DataStoreRepository.
 */
package app.service.contract

import com.galberio.mobile.android.core.datastore.DataStoreManager

open class SessionDataStoreRepository(
    dataStoreManager: DataStoreManager
) : DataStoreRepository(dataStoreManager)
