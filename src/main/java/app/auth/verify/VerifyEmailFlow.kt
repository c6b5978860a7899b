/*
 * Runs one email-verification request as a cold flow. On each collection it emits Loading, reads
 * the stored token, builds the request headers, calls the verify endpoint through the repository's
 * API client and emits that result. Any exception thrown upstream becomes an error through
 * ErrorEmitter.
 */
package app.auth.verify

import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import strings.StringUtils
import app.support.TokenProvider
import java.util.UUID

class VerifyEmailFlow(
    private val repository: VerifyEmailRepository,
    private val pin: String,
    private val email: String,
    private val code: String
) {

    fun verify(): Flow<Resource<Any?>> = flow {

        emit(Resource.Loading())

        val tokenData = TokenProvider.getTokenData(repository.dataStore)

        val headers = mutableMapOf<String, String>().apply {

            AuthHeaderBuilder.addAuthHeader(
                tokenData.tokenType,
                " ",
                tokenData.accessToken,
                "Authorization",
                this
            )

            put("Accept", "application/json")
            // Each call gets its own transaction id: a random UUID with its dashes removed, so 32
            // hex characters.
            put("transId", StringUtils.replace(UUID.randomUUID().toString(), "-", ""))
            put("Content-Type", "application/json")
            put("transactionSrc", "MOBILE")
            put("PIN", pin)
            put("IsMobileReimagined", "true")
        }

        val result =
            repository.apiClient.callApi(
                service = {
                    repository.apiClient.apiService.verifyEmail(
                        headers,
                        repository.buildVerifyEmailRequest(email, code)
                    )
                }
            )

        emit(result)
    }.catch {
        // Emits an error value after Loading, so collectors end with a Resource instead of
        // receiving the exception.
        ErrorEmitter.emitError(this, it)
    }
}
