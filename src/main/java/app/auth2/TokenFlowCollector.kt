/*
 * Wraps a token flow with a retry setting, shared error flag and repository, and each collect call
 * sends every emission through a new TokenEmitter, which decides how errors are handled.
 */
package app.auth2

import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class TokenFlowCollector(
    private val source: Flow<Resource<TokenData>>,
    private val retry: Boolean,
    private val errorFlag: Ref.BooleanRef,
    private val repository: AuthRepository
) {
    suspend fun collect(collector: FlowCollector<Resource<TokenData>>) {
        source.collect(TokenEmitter(collector, retry, errorFlag, repository))
    }
}
