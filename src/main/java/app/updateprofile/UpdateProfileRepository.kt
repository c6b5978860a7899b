/*
 * Stores and reads the saved user data preference through the data store, and sends profile
 * updates to the server as a flow of resource states. updateUserProfile wraps sendUpdate in
 * apiClient.callApi. sendUpdate reads the stored token from the same data store to build its
 * authorization headers, so a token must be saved before an update is sent. Each update emits
 * Loading, then one Success or Error.
 */
package app.updateprofile

import app.auth2.AuthRepository
import app.preferences.taldarel.ParamMaps
import app.service.contract.UserProfileService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.PreferenceRepository
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileRequest
import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.PreferenceUtil

class UpdateProfileRepository(
    private val apiClient: AuthRepository,
    private val dataStore: DataStoreManager,
) : UserSessionRepository(dataStore), UserProfileService {
    override suspend fun getUserDataPreference(): UserDataPreference =
        PreferenceRepository.accessor.read(dataStore)

    override suspend fun saveUserDataPreference(userDataPreference: UserDataPreference) {
        // The field is set first because the value written below is read back through
        // requireUserDataPreference().
        this.userDataPreference = userDataPreference
        PreferenceRepository.accessor.write(dataStore, requireUserDataPreference())
    }

    private suspend fun sendUpdate(request: UpdateUserProfileRequest?): Response<UpdateUserProfileResponse> {
        val token = TokenProvider.TokenStoreReader.read(dataStore) as TokenData
        // Joins the token type and the access token with a space, e.g. type "Bearer" and token
        // "abc" give "Bearer abc".
        val authHeader = "${token.tokenType} ${token.accessToken}"
        val headers = ParamMaps.pairMap(authHeader, "authToken", "Authorization", authHeader)
        headers["Accept"] = "*/*"
        // Adds the content headers to the map and returns the transaction id
        headers["transId"] = PreferenceUtil.putPairsAndGetId(
            "Content-Type", "application/json",
            "transactionSrc", "MOBILE",
            headers
        )
        return apiClient.apiService.updateUserProfile(
            headers,
            clientId = AppConfig.clientId,
            updateRequest = request
        )
    }

    /**
     * The network work runs on Dispatchers.IO. Because catch sits after flowOn, any exception
     * thrown upstream becomes one Error with errorCode "-1" and the exception's localized message,
     * instead of ending the flow with a failure.
     */
    override fun updateUserProfile(request: UpdateUserProfileRequest?): Flow<Resource<UpdateUserProfileResponse>> =
        flow {
            emit(Resource.Loading())
            val response = apiClient.callApi { sendUpdate(request) }
            // Any result that is not Resource.Success becomes an Error carrying only its response
            // and error codes, without a message.
            emit(
                if (response is Resource.Success) Resource.Success(
                    response.responseCode,
                    response.data as UpdateUserProfileResponse?
                )
                else Resource.Error(
                    response.responseCode,
                    errorCode = response.errorCode
                )
            )
        }.flowOn(Dispatchers.IO).catch { exception ->
            emit(
                Resource.Error(
                    message = exception.localizedMessage,
                    errorCode = "-1"
                )
            )
        }
}
