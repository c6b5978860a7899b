/*
 * Declares a callable that yields a flow of resource-wrapped in-store activities.
 */
package app.resources

import com.galberio.mobile.android.util.Resource
import instore.model.InStoreActivities
import kotlinx.coroutines.flow.Flow

interface ResourceFlowProvider {
    operator fun invoke(): Flow<Resource<InStoreActivities>>
}
