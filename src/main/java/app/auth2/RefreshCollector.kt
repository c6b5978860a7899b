/*
 * Wraps a refresh-token flow so that collecting it sends every emission through a RefreshEmitter,
 * which rewrites errors and sets the shared error flag.
 */
package app.auth2

import com.galberio.mobile.android.auth0.model.RefreshTokenResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RefreshCollector(
    private val source: Flow<Resource<RefreshTokenResponse>>,
    private val errorFlag: Ref.BooleanRef
) {
    suspend fun collect(collector: FlowCollector<Resource<RefreshTokenResponse>>) {
        source.collect(RefreshEmitter(collector, errorFlag))
    }
}
