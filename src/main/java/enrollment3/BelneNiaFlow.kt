/*
 * Posts a BelneNia request for the signed-in user and streams the outcome to the collector:
 * Loading first, then the Resource that callApi returns.
 */
package enrollment3

import com.galberio.mobile.android.signup.belnenia.model.BelneNiaRequest
import com.galberio.mobile.android.util.Resource
import app.support.AppConfig
import app.support.TokenProvider
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Any?>>.BelneNiaFlow(
    repository: EnrollmentRepositoryImpl,
    request: BelneNiaRequest
) {
    emit(Resource.Loading())
    val tokenData = TokenProvider.TokenStoreReader.read(repository.dataStore)
    // The header value is the token type and access token joined by a single space, such as
    // "Bearer abc".
    val authHeader = "${tokenData.tokenType} ${tokenData.accessToken}"
    val response = repository.remote.callApi {
        // A new transId UUID is generated on every invocation of this flow.
        repository.remote.apiService.postBelneNia(
            headers = mapOf(
                "Authorization" to authHeader,
                "Content-Type" to "application/json",
                "Accept" to "*/*",
                "transactionSrc" to "MOBILE",
                "transId" to UUID.randomUUID().toString()
            ),
            language = AppConfig.language,
            request = request
        )
    }
    emit(response)
}
