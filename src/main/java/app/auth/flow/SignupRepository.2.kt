/*
 * Runs the sign-up network calls and reads or clears the temporary user data kept in the data
 * store. Each call returns a cold Flow that first emits Loading. It then reads the stored token
 * from the data store, builds an Authorization value from the token type and access token, and
 * emits the wrapped result of api.callApi. The verify-pin and enrollment calls turn a successful
 * payload into a typed response with Jackson, and rebuild a failure as Error with the same
 * response code, message and error code. Nothing runs until a flow is collected, and each
 * collection reads the token again.
 */
package app.auth.flow

import app.auth2.AuthRepository
import app.nav.Logger2 as Logger
import app.service.contract.SignupService
import app.service.contract.UserSessionRepository
import app.support.PreferenceRepository
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.login.userlogin.model.VerifyEmailResponse
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import app.support.AppConfig
import com.galberio.mobile.android.login.userlogin.model.TempUserData
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.signup.usersignup.data.model.VerifyPinRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The parent UserSessionRepository and the three flows below share the same DataStoreManager,
 * which holds both the stored token and the temporary user data.
 */
class SignupRepository(
    val api: AuthRepository,
    private val dataStore: DataStoreManager,
    private val tempUserData: UserPrefsRepositoryImpl
) : UserSessionRepository(dataStore), SignupService {

    /**
     * Passed unchanged as the second argument of every createEnrollment API call.
     */
    private val stubState = "dual"

    /**
     * Emits Loading, then the API result as-is (the start-up model of the signed-in user, which the
     * caller stores).
     */
    override fun loginUser(request: LoginRequest): Flow<Resource<StartupModel>> {
        return flow<Resource<StartupModel>> {
            emit(Resource.Loading())
            val tokens = TokenProvider.readToken(dataStore)
            // The header value joins the token type and the access token with one space, so type
            // "T" and token "x" give "T x".
            emit(api.callApi { api.apiService.loginUser("${tokens.tokenType} ${tokens.accessToken}", request) })
        }.flowOn(Dispatchers.IO).catch {
            Logger.logError(it.getTruncatedClassName(), it)
            emit(Resource.Error(message = it.localizedMessage))
        }
    }

    override fun verifyPin(
        request: VerifyPinRequest,
        pin: String,
        authToken: String,
        userId: String
    ): Flow<Resource<VerifyEmailResponse?>> {
        return flow<Resource<VerifyEmailResponse?>> {
            emit(Resource.Loading())
            // The Authorization header is built from the stored token, not from the authToken argument
            val tokens = TokenProvider.readToken(dataStore)
            val authToken = "${tokens.tokenType} ${tokens.accessToken}"

            try {
                // The headers are rebuilt on every call, so each request gets a fresh transId from
                // the generator.
                val res = api.callApi {
                    val headers = hashMapOf("Content-Type" to "application/json", "Accept" to "*/*")
                    headers["transactionSrc"] = "MOBILE"
                    headers["transId"] = TransIdGenerator.generateTransId()
                    headers["isMobileReimagined"] = "true"
                    headers["PIN"] = pin
                    headers["Authorization"] = authToken
                    headers["Username"] = userId
                    api.apiService.verifyEmailWithPin(headers = headers, request = request)
                }
                // convertValue re-maps the raw payload into VerifyEmailResponse. A null payload
                // stays null inside Success.
                emit(if (res is Resource.Success) Resource.Success(res.responseCode,
                    res.data?.let { jacksonObjectMapper().convertValue(it, VerifyEmailResponse::class.java) })
                    else Resource.Error(res.responseCode, null, res.message, res.errorCode))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Resource.Error(errorCode = "-1"))
                Logger.logError(e.getTruncatedClassName(), e)
            }
        }
    }

    override fun createEnrollment(
        createEnrollmentRequest: CreateEnrollmentRequest,
        auth: String
    ): Flow<Resource<EnrollmentMatchEntityResponse?>> {
        return flow {
            emit(Resource.Loading())
            val tokens = TokenProvider.readToken(dataStore)
            val headers = hashMapOf("Content-Type" to "application/json", "Accept" to "*/*")
            headers["Authorization"] = "${tokens.tokenType} ${tokens.accessToken}"
            // The Authorization header is built from the stored token, the same way as in
            // loginUser, and the call also sends the configured locale code.
            val sent = api.callApi { api.apiService.createEnrollment(headers, stubState, AppConfig.localeCode, createEnrollmentRequest) }
            val response: Resource<EnrollmentMatchEntityResponse?> = if (sent is Resource.Success) Resource.Success(sent.responseCode,
                sent.data?.let { jacksonObjectMapper().convertValue(it, EnrollmentMatchEntityResponse::class.java) })
                else Resource.Error(sent.responseCode, null, sent.message, sent.errorCode)
            emit(response)
        }.flowOn(Dispatchers.IO).catch { emit(Resource.Error(message = it.localizedMessage)) }
    }


    override suspend fun clearTempUserData() {
        PreferenceRepository.clearTempUserData(dataStore)
    }

    /**
     * Reads through the PreferenceRepository singleton with this repository's data store. The
     * result may be null.
     */
    override suspend fun getTempUserData(): TempUserData? {
        return PreferenceRepository.getInstance().getTempUserData(dataStore)
    }

}
