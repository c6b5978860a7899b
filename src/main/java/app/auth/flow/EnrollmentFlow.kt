/*
 * Sends an enrollment request and reports it to a flow collector, first as a loading state and
 * then as whatever the API wrapper returns. A stored token supplies the Authorization value. The
 * header map is built inside the API call, where it also gets a transaction id and locale, before
 * the create-enrollment request is sent with the repository mode.
 */
package app.auth.flow

import app.support.AppConfig
import app.support.TokenProvider
import text.StringJoiner
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PreferenceUtil

class EnrollmentFlow(
    private val repository: SignupRepository,
    private val request: CreateEnrollmentRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Any>>) {
        collector.emit(Resource.Loading())

        // token loading
        val tokenPair: TokenData = TokenProvider.getToken(repository.dataStore39)
        // The token type and access token are passed with a single space between them to form the
        // Authorization value.
        val tokenStr = StringJoiner.join(
            tokenPair.tokenType,
            " ",
            tokenPair.accessToken
        )

        val result: Resource<Any> = repository.api.callApi {
            val header = hashMapOf(
                "Authorization" to tokenStr,
                "Content-Type" to "application/json"
            ).apply {
                // The header map itself is passed in with the Accept and transactionSrc pairs, and
                // the returned value becomes transId.
                put("transId", PreferenceUtil.putPairsAndGetId(
                    "Accept", "*/*",
                    "transactionSrc", "MOBILE",
                    this
                ))
                put("locale", AppConfig.locale)
            }

            repository.api.api.createEnrollment(
                header,
                repository.mode,
                AppConfig.locale,
                request
            )
        }
        // The wrapper's result is emitted unchanged after the earlier Loading state.
        collector.emit(result)
    }
}
