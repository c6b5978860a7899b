/*
 * Supplies a QR nonce as a flow of Resource states, reusing a stored nonce while it is still valid
 * and otherwise fetching a new one from the API. getOptInStatus first asks getValidNonce, which
 * checks the stored nonce for emptiness, expiry and owner (via loadUserId). A fetch sends token
 * and id-token headers, saves a successful result as JSON under the secure "nonce" key so later
 * calls can reuse it, and retries on two specific error codes. Loading is emitted first, and any
 * exception is turned into an Error carrying an ERROR-state model.
 */
package app.qr

import app.auth2.AuthRepository
import app.auth.token.AuthTokens
import app.nav.Logger2 as ErrorLogger
import app.nonce.NonceRepository
import app.screen.compose.DataState
import app.service.contract.OptInService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import ups.store.tracking.PelvaVikTracker as StoreTracker
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.pelvavik.qr.model.NonceQRModel
import com.galberio.mobile.android.pelvavik.qr.model.NonceQRResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.time.Clock
import java.time.Instant
import java.time.ZoneId

/**
 * Extends UserSessionRepository so loadUserId can read the stored user preferences through
 * fetchUserPreferenceInternal.
 */
class NonceQRRepository(
    private val api: AuthRepository,
    private val dataStoreManager: DataStoreManager
) : UserSessionRepository(dataStoreManager), OptInService {

    /**
     * When isRefresh is true, a network fetch is made even if a valid nonce is stored.
     */
    override fun getOptInStatus(isRefresh: Boolean): Flow<Resource<NonceQRModel>> = flow {
        emit(Resource.Loading())
        try {
            // getValidNonce runs even when isRefresh is true, so its tracking event is sent on
            // every call.
            val cachedNonce = getValidNonce()
            if (isRefresh || cachedNonce == null) {
                var retryCount = 0
                val maxRetries = 2
                // With maxRetries 2, at most three calls are made: errors at retryCount 0 and 1
                // are retried, and an error at retryCount 2 is emitted.
                while (retryCount <= maxRetries) {
                    // Tokens are re-read on each pass, so a retry uses whatever tokens the
                    // previous call left in the data store.
                    val tokenData = TokenProvider.reader.read(dataStoreManager)
                    val idToken = AuthTokens.store.getIdToken(dataStoreManager)
                    val apiResponse = api.callApi(allowRefresh = true) {
                        val headerMap = hashMapOf(
                            "Content-Type" to "application/json",
                            "Accept" to "application/json"
                        )
                        headerMap["transactionSrc"] = "MOBILE"
                        headerMap["transId"] = TransIdGenerator.generateTransId()
                        AuthHeaderBuilder.addAuthHeader(
                            authType = tokenData.tokenType,
                            separator = " ",
                            tokenValue = tokenData.accessToken,
                            key = "Authorization",
                            headers = headerMap
                        )
                        headerMap["id_token"] = idToken
                        api.apiService.getQrNonce(headerMap, AppConfig.qrNonceUrl)
                    }
                    if (apiResponse is Resource.Success) {
                        // A Success whose data or qrCode is null is emitted as an Error with no
                        // message or error code.
                        val responseData = apiResponse.data as NonceQRResponse?
                        if (responseData?.qrCode != null) {
                            // The current user id is stored with the nonce so that getValidNonce
                            // can reject it after a different user signs in.
                            val userId = loadUserId()
                            val nonceModel = NonceQRModel(
                                responseData.qrCode,
                                responseData.exp,
                                userId
                            )
                            dataStoreManager.putSecureString(
                                "nonce",
                                jacksonObjectMapper().writeValueAsString(nonceModel)
                            )
                            // The nonce is saved before Success is emitted, so a collector that
                            // calls getValidNonce right away will find it.
                            emit(Resource.Success(apiResponse.responseCode, nonceModel))
                        } else {
                            val errorModel = NonceQRModel()
                            errorModel.dataState = DataState.ERROR
                            emit(Resource.Error(apiResponse.responseCode, errorModel))
                        }
                        // Ends the loop after any Success, whether or not it held a QR code.
                        break
                    }
                    if (apiResponse is Resource.Error) {
                        // Only these error codes are retried, up to maxRetries times
                        if ((apiResponse.errorCode == "5000-36" || apiResponse.errorCode == "5000-37") &&
                            retryCount < maxRetries
                        ) {
                            // Each retry is tracked with its attempt number, for example "Attempt
                            // 1" and then "Attempt 2".
                            retryCount++
                            val analyticsData = HashMap<String, String>()
                            analyticsData["dynatrace_log_data"] = "Attempt $retryCount"
                            StoreTracker.trackScreenEvent(29, analyticsData)
                        } else {
                            // Any other error code, or a listed code after the retries are used
                            // up, is emitted with its message and error code and ends the loop.
                            val errorModel = NonceQRModel()
                            errorModel.dataState = DataState.ERROR
                            errorModel.message = apiResponse.message
                            errorModel.errorCode = apiResponse.errorCode
                            emit(
                                Resource.Error(
                                    apiResponse.responseCode,
                                    errorModel,
                                    apiResponse.message,
                                    apiResponse.errorCode
                                )
                            )
                            break
                        }
                    }
                }
            } else {
                // The stored nonce is emitted without a response code because no call was made.
                emit(Resource.Success(data = cachedNonce))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val errorModel = NonceQRModel()
            errorModel.dataState = DataState.ERROR
            // The error here carries no response code, message or error code, only the ERROR data
            // state.
            emit(Resource.Error(data = errorModel))
            ErrorLogger.logException(
                e.getTruncatedClassName(),
                e
            )
        }
    }

    // Returns the stored nonce if it is non-empty, not expired and belongs to the current user
    suspend fun getValidNonce(): NonceQRModel? {
        // Checks run in order, and the first failing check clears the result: an empty qrNonce, an
        // expiryDate in epoch seconds earlier than now in UTC, or a userID different from the
        // current one.
        val cached = NonceRepository.getNonce(dataStoreManager)
        var nonce: NonceQRModel? = cached
        if (cached.qrNonce.length <= 0) {
            nonce = null
        } else if (cached.expiryDate.toLong() < Instant.now(Clock.system(ZoneId.of("UTC"))).epochSecond) {
            nonce = null
        } else if (cached.userID != loadUserId()) {
            nonce = null
        }

        val analyticsData = HashMap<String, String>()
        // Logs "Expired true" whenever no usable nonce exists, including an empty nonce or a user
        // mismatch, not only real expiry.
        analyticsData["dynatrace_log_data"] = "Expired ${nonce == null}"
        StoreTracker.trackScreenEvent(29, analyticsData)

        return nonce
    }

    /**
     * Returns an empty string when the stored upsUserID is blank.
     */
    suspend fun loadUserId(): String {
        var userIdToShow = ""
        val userPref = fetchUserPreferenceInternal(this@NonceQRRepository)
        if (!userPref.upsUserID.isBlank()) {
            userIdToShow = userPref.upsUserID
        }
        return userIdToShow
    }
}
