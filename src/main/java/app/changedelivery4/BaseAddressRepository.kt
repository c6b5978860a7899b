package app.changedelivery4

import app.auth2.AuthRepository
import app.service.contract.SessionDataStoreRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager

/**
 * Repository for handling payment-related operations.
 */
class BaseAddressRepository(
    val api: AuthRepository,
    val ds: DataStoreManager,
) : SessionDataStoreRepository(ds)
