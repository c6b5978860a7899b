/*
 * Wraps a token flow, and collect runs it to completion, forwarding each emission through
 * TokenErrorEmitter with no retry setting or error flag.
 */
package app.auth2

import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenCollector(
    private val source: Flow<Resource<TokenData>>,
) {
    suspend fun collect(collector: FlowCollector<Resource<TokenData>>) {
        source.collect(TokenErrorEmitter(collector))
    }
}
