/*
 * Contract for a source that supplies a flow of session data-state resources.
 */
package app.session5

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface FlowSupplier {
    operator fun invoke(): Flow<Resource<DataStateHolder>>
}
