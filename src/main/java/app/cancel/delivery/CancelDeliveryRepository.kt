/*
 * Bundles the API wrapper and the data store that the cancel-delivery call uses.
 */
package app.cancel.delivery

import com.galberio.mobile.android.core.datastore.DataStoreManager
import app.auth2.AuthRepository

class CancelDeliveryRepository(
    val api: AuthRepository,
    val ds: DataStoreManager
)
