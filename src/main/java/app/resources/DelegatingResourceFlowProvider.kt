/*
 * Supplies the in-store activity resource flow by forwarding each invocation to the injected
 * transaction source's flow.
 */
package app.resources

import app.store.activity.TransactionSource
import com.galberio.mobile.android.util.Resource
import instore.model.InStoreActivities
import kotlinx.coroutines.flow.Flow

class DelegatingResourceFlowProvider (
    private val source: TransactionSource,
) : ResourceFlowProvider {
    override operator fun invoke(): Flow<Resource<InStoreActivities>> =
        source.transactionFlow()
}
