/*
 * Collects the token flow from the auth flow factory, invoked with null, and re-emits each item as
 * a string resource. A success becomes "tokenType accessToken", an error keeps its response code
 * but gets an empty message, and Loading items are dropped.
 */
package app.preferences2

import app.oauth.AuthFlowFactory
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class TokenCollector(
    private val tokenSource: AuthFlowFactory
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<String>>) {
        tokenSource(null).collect(
            TokenStringMapper(collector)
        )
    }

    private class TokenStringMapper(
        private val downstream: FlowCollector<Resource<String>>
    ) : FlowCollector<Resource<TokenData>> {

        override suspend fun emit(value: Resource<TokenData>) {
            when (value) {
                is Resource.Success -> {
                    val data = value.data
                    // A tokenType of "Bearer" with an accessToken of "abc" gives "Bearer abc".
                    // Missing data gives "null null".
                    val token = "${data?.tokenType} ${value.data?.accessToken}"
                    downstream.emit(
                        Resource.Success(value.responseCode, token)
                    )
                }

                is Resource.Error ->
                    downstream.emit(
                        Resource.Error(value.responseCode, "")
                    )

                is Resource.Loading -> Unit
            }
        }
    }
}
