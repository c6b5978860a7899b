/*
 * Fetches the user profile as a flow. It first emits a loading state, then calls the profile
 * endpoint through AuthRepository with headers built from the stored token. It maps the response
 * into a profile object and emits either success or error. The request runs on the IO dispatcher,
 * and any exception thrown upstream is turned into an error carrying code "-1".
 */
package app.userprofile

import app.auth2.AuthRepository
import app.preferences.taldarel.ParamMaps
import app.profile.model.ReadUserProfileData as UserProfileDto
import app.service.contract.RequestExecutor
import app.service.contract.UserSessionRepository
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.profile.readuserprofile.data.model.ReadUserProfileResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class UserProfileRepository(private val apiClient: AuthRepository, private val dataStore: DataStoreManager) :
    UserSessionRepository(dataStore), RequestExecutor {

    override fun executeRequest(): Flow<Resource<UserProfileDto>> =
        flow { // execute the business logic on io thread & produce the results & emit to flow collector
            emit(Resource.Loading())//show loader
            // fetchAuthToken is handed over as a lambda, so the token lookup and the request run
            // only when callApi invokes it, and callApi returns the result as a Resource.
            val response: Resource<ReadUserProfileResponse> = apiClient.callApi { fetchAuthToken() }
            // Data is mapped for every outcome but kept only on Success; null data gives a null
            // profile.
            val userProfileDto = response.data?.let { data ->
                UserProfileDto(
                    responseStatus = data.responseStatus,
                    name = data.name, email = data.email, phoneNumber = data.phoneNumber,
                    phoneNumberCountryCallingCode = data.phoneNumberCountryCallingCode,
                    phoneNumberCountryCode = data.phoneNumberCountryCode
                )
            }

            val resource = if (response is Resource.Success) {
                // Success may still carry a null profile when the response had no data.
                Resource.Success(response.responseCode, userProfileDto)
            } else Resource.Error(
                responseCode = response.responseCode,
                errorCode = response.errorCode
            )
            emit(resource)

        }// run upstream on the IO dispatcher and map unexpected errors to Resource.Error
            .flowOn(Dispatchers.IO).catch {
                // catch sits after flowOn, so it runs in the collector's context and handles
                // exceptions from the upstream IO work.
                emit(Resource.Error(message = it.localizedMessage, errorCode = "-1"))
            }

    private suspend fun fetchAuthToken(): Response<ReadUserProfileResponse> {
        // The token is read again from the data store on each request.
        val tokenData = TokenProvider.getTokenData(dataStore)
        // For example, type "Bearer" and token "abc" give the value "Bearer abc".
        val oauthToken = "${tokenData.tokenType} ${tokenData.accessToken}"
        // Authorization, Accept, Content-Type, transactionSrc and transId headers
        return apiClient.apiService.getUserProfileInfo(
            ParamMaps.getHeadersID(oauthToken)
        )
    }
}
