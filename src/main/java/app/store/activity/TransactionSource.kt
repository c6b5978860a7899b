/*
 * Combines the user session store contract with a flow of in-store activity results.
 */
package app.store.activity

import app.service.contract.UserSessionStore
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import instore.model.InStoreActivities

interface TransactionSource : UserSessionStore {
    fun transactionFlow(): Flow<Resource<InStoreActivities>>
}
