/*
 * Checks whether a username is available and starts sign-up, exposing each as a cold Flow of
 * Resource values that first emits Loading. The availability check reads the stored token, builds
 * the common headers with buildHeaders, adds the username lookup headers, calls the API through
 * apiClient.callApi and maps any returned data into SignUpData. Sign-up itself is handed to
 * SignUpFlow together with this repository. Any exception thrown during the check is logged and
 * becomes an Error with code "-1".
 */
package app.auth.flow

import app.auth2.AuthRepository
import logging.ErrorLogger
import app.nav.Logger2
import app.service.contract.SignUpService
import app.service.contract.UserSessionRepository
import app.signup.mapper.SignUpStateMapper
import app.signup.model.SignUpData
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName as logTag
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SignUpRepository(
    internal val apiClient: AuthRepository,
    internal val dataStore: DataStoreManager,
    userPrefs: UserPrefsRepositoryImpl
) : UserSessionRepository(dataStore), SignUpService {

    override fun checkUsername(userId: String): Flow<Resource<SignUpData>> {
        return flow {
            emit(Resource.Loading())
            try {
                val tokenData = TokenProvider.fetchToken(dataStore)
                // The lookup keys go onto a fresh mutable copy of the common headers, so the map
                // returned by buildHeaders is not altered.
                val headers = buildHeaders(tokenData).toMutableMap().apply {
                    put("Username", userId)
                    put("maxSuggestedIDs", "1")
                }
                val result = apiClient.callApi { apiClient.apiService.checkUserIdAvailable(headers) }
                // Mapping runs whenever data is non-null, but the mapped value reaches the
                // collector only on Success; any other result is re-emitted as Error carrying only
                // its errorCode.
                val data = result.data?.let { SignUpStateMapper.toSignUpState(it) }
                emit(
                    if (result is Resource.Success) {
                        Resource.Success(responseCode = result.responseCode, data = data)
                    } else {
                        Resource.Error(errorCode = result.errorCode)
                    }
                )
            } catch (e: Exception) {
                ErrorLogger.log(e)
                emit(Resource.Error(errorCode = "-1"))
                Logger2.log(e.logTag(), e)
            }
        }
    }

    override fun signUp(signUpRequest: SignUpRequest): Flow<Resource<SignUpData>> {
        return SignUpFlow(this, signUpRequest).invoke()
    }

    /**
     * Each call builds a new map with a freshly generated transId, so every request carries its
     * own id; Authorization joins tokenType and accessToken with one space, e.g. "Bearer abc".
     */
    internal fun buildHeaders(tokenData: TokenData) =
        hashMapOf("Content-Type" to "application/json", "Accept" to "*/*").apply {
            put("transactionSrc", "MOBILE")
            put("Authorization", tokenData.tokenType + " " + tokenData.accessToken)
            put("transId", TransIdGenerator.generateTransId())
            put("cpcEnable", "true")
            put("PlatformType", "XK")
        }

}
