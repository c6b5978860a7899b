/*
 * Adds a phone number to the user's profile and reports progress as a flow of Resource values. The
 * flow first emits Loading. It then runs fetchWithToken through the AuthRepository's callApi and
 * emits one Success or Error built from that result. fetchWithToken reads the stored token from
 * the same DataStoreManager passed to the session base class on every call, so each request uses
 * the token stored at that moment.
 */
package app.addphone.data

import app.addphone.domain.AddPhoneNumberResult
import app.auth2.AuthRepository
import app.service.contract.PhoneProfileService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider as OauthTokenHandler
import app.support.RequestHeaders.buildAuthHeaders as getHeaderMap
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.verifyidentity.addprofilephonenumber.data.model.AddPhoneNumberToProfileRequest
import com.galberio.mobile.android.verifyidentity.addprofilephonenumber.data.model.AddPhoneNumberToProfileResponse
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddPhoneNumberRepository(
    private val client: AuthRepository,
    private val dataStore: DataStoreManager
) :
    UserSessionRepository(dataStore),
    PhoneProfileService {

    override fun addPhoneToProfile(request: AddPhoneNumberToProfileRequest) =
        flow<Resource<AddPhoneNumberResult>> {
            // Collectors always see Loading first, even when the call later throws.
            emit(Resource.Loading())
            val responseBody =
                client.callApi(false) { fetchWithToken(request) }
            // A Success with a null body still emits Success, with null data; only responseStatus
            // is carried into the result.
            var response = if (responseBody is Resource.Success) {
                val data = responseBody.data?.let { AddPhoneNumberResult(it.responseStatus) }
                Resource.Success(responseBody.responseCode, data)
            } else {
                // Only the response code and errorCode are forwarded; any message on the failed
                // result is dropped.
                Resource.Error(
                    responseBody.responseCode,
                    errorCode = responseBody.errorCode
                )
            }
            emit(response)
        }.flowOn(Dispatchers.IO).catch {
            emit(
                Resource.Error(
                    message = it.localizedMessage,
                    errorCode = "-1"
                )
            )
        }

    private suspend fun fetchWithToken(request: AddPhoneNumberToProfileRequest): Response<AddPhoneNumberToProfileResponse> {
        val tokenData = OauthTokenHandler.tokenStoreReader.readToken(dataStore)
        // The header joins the token type and access token with one space, for example "Bearer"
        // and "abc" give "Bearer abc".
        val authToken = "${tokenData.tokenType} ${tokenData.accessToken}"
        return client.apiService.updatePhoneNumberProfile(
            getHeaderMap(authToken),
            AppConfig.requestLocale,
            request
        )
    }
}
