/*
 * Sends an email-change request as a cold flow that first emits Loading and then whatever callApi
 * returns for editProfileEmail. The auth header is built from the stored token each time the flow
 * is collected. Work runs on Dispatchers.IO, and exceptions are turned into an Error with code
 * "-1" instead of reaching the collector.
 */
package app.profile.email

import app.auth2.AuthRepository
import app.service.contract.EmailService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest
import com.galberio.mobile.android.profile.userprofile.model.EditProfileResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.PreferenceUtil

class EmailUpdateRepository(
    private val apiManager: AuthRepository,
    private val dataStoreManager: DataStoreManager
) : UserSessionRepository(dataStoreManager), EmailService {
    override fun editEmail(request: EditEmailRequest): Flow<Resource<EditProfileResponse>> = flow<Resource<EditProfileResponse>> {
        emit(Resource.Loading())
        // The header value is "<tokenType> <accessToken>", for example "Bearer abc" when tokenType
        // is Bearer.
        val tokenData = TokenProvider.TokenStoreReader.readToken(dataStoreManager)
        val authToken = "${tokenData.tokenType} ${tokenData.accessToken}"
        emit(
            apiManager.callApi {
                val headersMap = linkedMapOf(
                    "Authorization" to authToken,
                    "Content-Type" to "application/json",
                )
                // Adds the Accept and transactionSrc headers and returns the transaction id
                headersMap["transId"] =
                    PreferenceUtil.putPairsAndGetId(
                        "Accept", "*/*",
                        "transactionSrc", "MOBILE",
                        headersMap
                    )
                // The locale goes both into the headers and as its own argument to
                // editProfileEmail.
                headersMap["locale"] = AppConfig.appLocale
                apiManager.apiService.editProfileEmail(headersMap, AppConfig.appLocale, request)
            }
        )
    }.flowOn(Dispatchers.IO).catch {
        // This catch comes after flowOn, so it handles failures raised on the IO side, such as the
        // token read or callApi.
        emit(Resource.Error(message = it.localizedMessage, errorCode = "-1"))
    }
}
