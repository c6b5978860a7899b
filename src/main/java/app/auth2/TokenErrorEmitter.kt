/*
 * Forwards token Resources downstream, rebuilding errors from their responseCode, errorCode and
 * message and replacing each Loading with a new Resource.Loading().
 */
package app.auth2

import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class TokenErrorEmitter(
    private val collector: FlowCollector<Resource<TokenData>>,
) : FlowCollector<Resource<TokenData>> {
    override suspend fun emit(value: Resource<TokenData>) {
        // Unlike TokenEmitter and RefreshEmitter, this keeps the original errorCode and sets no
        // flag, and Success passes through unchanged.
        when (value) {
            is Resource.Error -> collector.emit(
                Resource.Error(
                    responseCode = value.responseCode,
                    errorCode = value.errorCode,
                    message = value.message

                )
            )

            is Resource.Loading -> collector.emit(Resource.Loading())
            is Resource.Success -> collector.emit(value)
        }
    }
}
