/*
 * Implements ResourceProvider by returning whatever Flow the wrapped FlowSupplier returns, without
 * changing it.
 */
package app.resource

import app.screen.compose.DataStateHolder as SessionState
import app.session5.FlowSupplier
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class DelegatingResourceProvider(
    private val delegate: FlowSupplier
) : ResourceProvider {
    override fun invoke(): Flow<Resource<SessionState>> {
        return delegate.invoke()
    }
}
