/*
 * Verifies an email address with a PIN and reports progress as a cold Flow of Resource states.
 * Both submit methods take the same path: emit Loading, read the stored token through
 * dataStoreManager, build a header map with a fresh transaction id and the PIN, call
 * verifyEmailPin inside apiClient.callApi, then emit the Resource that call returns. The upstream
 * work runs on Dispatchers.IO, and an exception raised before the result is emitted becomes one
 * Error with code "-1". The two methods differ only in the Cookie header that submitAddressDetails
 * adds.
 */
package app.auth.verify

import app.auth2.AuthRepository
import app.service.contract.AddressUpdateService
import app.service.contract.UserSessionRepository
import app.shipping.label.buildPayloadJson
import app.support.AppConfig
import app.support.AppSessionHolder as SessionHolder
import app.support.TokenProvider
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.VerifyEmailRequest
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Repository responsible for handling PIN-based email verification.
 *
 * - Builds the required mobile headers.
 * - Emits [Resource] states: loading first, then the API result.
 * - Any failure is turned into a [Resource.Error] with code "-1".
 */
class VerifyEmailRepository(
    val apiClient: AuthRepository,
    private val dataStoreManager: DataStoreManager
) : UserSessionRepository(dataStoreManager), AddressUpdateService {
    /**
     * Verifies the email with the given PIN and credentials.
     * Runs on the IO dispatcher and wraps the API response into a [Resource].
     */
    override fun submitAddressUpdate(
        pin: String,
        userId: String,
        password: String
    ): Flow<Resource<Any>> =
        flow<Resource<Any>> {

            // Loading is emitted before the token read, so a collector sees it even when the token
            // lookup or the call then fails.
            emit(Resource.Loading())

            // The token is read again on each collection, so the headers carry whatever token is
            // stored at that moment.
            val authHeader: TokenData = TokenProvider.getToken(dataStoreManager)

            val headers = mutableMapOf<String, String>().apply {

                // Type and token are joined by one space, e.g. tokenType "Bearer" and accessToken
                // "abc" give "Bearer abc".
                put("Authorization", "${authHeader.tokenType} ${authHeader.accessToken}")

                put("Accept", "application/json")

                // Fresh transaction id per request, without dashes
                val transactionId: String = UUID.randomUUID()
                    .toString()
                    .replace("-", "")
                // A UUID string has 36 characters including 4 dashes, so the value sent is 32 hex
                // characters.
                put("transId", transactionId)
                put("Content-Type", "application/json")
                put("transactionSrc", "MOBILE")
                put("PIN", pin)
                put("IsMobileReimagined", "true")
            }

            // The API call is passed to callApi as a lambda, so callApi makes the call and returns
            // a Resource, which is emitted unchanged.
            val result: Resource<Any> =
                apiClient.callApi {
                    apiClient.apiService.verifyEmailPin(
                        headers,
                        AppConfig.API_KEY,
                        buildVerifyEmailRequest(userId, password)
                    )
                }

            emit(result)

        }
            .flowOn(Dispatchers.IO)
            .catch {
                // This catch comes after flowOn, so it handles exceptions from all upstream steps,
                // including the token read and header building, but not exceptions thrown by the
                // collector.
                emit(Resource.Error(errorCode = "-1"))
            }

    /**
     * Verifies the email using PIN + Cookie.
     * Runs on the IO dispatcher and wraps the API response into a [Resource].
     */
    override fun submitAddressDetails(
        pin: String,
        userId: String,
        password: String,
        cookie: String
    ): Flow<Resource<Any>> =
        flow<Resource<Any>> {

            emit(Resource.Loading())

            val authHeader: TokenData = TokenProvider.getToken(dataStoreManager)

            val headers = mutableMapOf<String, String>().apply {

                put("Authorization", "${authHeader.tokenType} ${authHeader.accessToken}")

                put("Accept", "application/json")

                // Fresh transaction id per request, without dashes
                val transactionId: String = UUID.randomUUID()
                    .toString()
                    .replace("-", "")
                put("transId", transactionId)
                put("Content-Type", "application/json")
                put("transactionSrc", "MOBILE")
                put("PIN", pin)
                put("IsMobileReimagined", "true")
                // This is the only header not also set by submitAddressUpdate, and the cookie
                // string is sent as given.
                put("Cookie", cookie)
            }

            val result: Resource<Any> =
                apiClient.callApi {
                    apiClient.apiService.verifyEmailPin(
                        headers,
                        AppConfig.API_KEY,
                        buildVerifyEmailRequest(userId, password)
                    )
                }

            emit(result)

        }
            .flowOn(Dispatchers.IO)
            .catch {
                emit(Resource.Error(errorCode = "-1"))
            }

    /**
     * Fills the two fixed source strings, the API key and flags, and adds a payload built from the
     * current session value and UpsApp.emptyString.
     */
    fun buildVerifyEmailRequest(
        custPkey: String,
        emailId: String
    ): VerifyEmailRequest =
        VerifyEmailRequest(
            "MOBILE",
            "mobile",
            custPkey,
            emailId,
            AppConfig.API_KEY,
            "XK",
            true,
            buildPayloadJson(
                SessionHolder.getInstance().sessionValue,
                UpsApp.emptyString
            )
        )
}
