/*
 * Routes token Resources to the downstream collector, passing Success through unchanged and
 * replacing Loading with a new Resource.Loading(), while the retry setting chooses how an error is
 * handled.
 */
package app.auth2

import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class TokenEmitter(
    private val collector: FlowCollector<Resource<TokenData>>,
    private val retry: Boolean,
    private val errorFlag: Ref.BooleanRef,
    private val repository: AuthRepository
) : FlowCollector<Resource<TokenData>> {
    override suspend fun emit(value: Resource<TokenData>) {
        if (value is Resource.Error) {
            // With retry, the error is forwarded under the fixed code 10400 and the flag is set;
            // otherwise nothing reaches the downstream collector and a fresh token flow with null
            // arguments is collected instead.
            if (retry) {
                errorFlag.element = true
                collector.emit(
                    Resource.Error(
                        responseCode = value.responseCode,
                        errorCode = "10400"
                    )
                )
            } else repository.getTokenFlow(null, null).collect(RemovingCollector(repository)) // each emission clears repository.headers
        } else if (value is Resource.Loading) collector.emit(Resource.Loading()) else collector.emit(
            value
        )
    }
}
