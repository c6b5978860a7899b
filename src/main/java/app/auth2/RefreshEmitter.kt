/*
 * Translates each refresh-token Resource before passing it to the downstream collector, and errors
 * also set the shared flag.
 */
package app.auth2

import com.galberio.mobile.android.auth0.model.RefreshTokenResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RefreshEmitter(
    private val collector: FlowCollector<Resource<RefreshTokenResponse>>,
    private val errorFlag: Ref.BooleanRef,
) : FlowCollector<Resource<RefreshTokenResponse>> {
    override suspend fun emit(value: Resource<RefreshTokenResponse>) {
        when (value) {
            is Resource.Error -> {
                // The flag is only ever set to true here, never cleared, so it stays set once any
                // error has passed through.
                errorFlag.element = true
                // Only responseCode survives, and the original errorCode and message are replaced
                // by the fixed code.
                collector.emit(
                    Resource.Error(
                        responseCode = value.responseCode,
                        errorCode = "10400"
                    )
                )
            }

            is Resource.Success -> collector.emit(value)
            is Resource.Loading -> collector.emit(Resource.Loading())
        }
    }
}
