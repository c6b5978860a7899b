/*
 * Sends enrollment updates and reads preferences through the API client. Each call first reads
 * token data from dataStore11 and turns it into headers with HeadersFactory. updateEnrollments
 * returns a cold flow that emits Loading and then the call's result. Its work runs on the IO
 * dispatcher, and any exception becomes an Error emission. getPreferences suspends and returns a
 * plain model instead.
 */
package enrollment2

import app.auth2.AuthRepository
import app.service.contract.EnrollmentsUpdateService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider
import app.support.UrlBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentResponse
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EnrollmentRepository(
    private val apiClient: AuthRepository,
    private val dataStore11: DataStoreManager
) : UserSessionRepository(dataStore11),EnrollmentsUpdateService {

    /**
     * Nothing runs until the flow is collected. Each collection reads the token again, builds new
     * headers and sends one request.
     */
    override fun updateEnrollments(request: EnrollmentsRequest): Flow<Resource<EnrollmentResponse>> = flow {
        emit(Resource.Loading())

        val tokenData = TokenProvider.tokenStoreReader.getTokenData(dataStore11 )
        val headers = HeadersFactory.buildHeaders(tokenData)

        val result = apiClient.callApi(
            block = {
                apiClient.apiService.updateEnrollment(url = UrlBuilder.buildUrl( AppConfig.baseUrl, "/api/mychoice/v2/enrollments"),headers = headers, enrollmentsRequest = request  )
            }
        )
        // The result is emitted as the Resource that callApi returned. If the token read or the
        // call throws, the catch after flowOn turns the exception into Resource.Error with its
        // localized message.
        emit(result)
    }.flowOn(Dispatchers.IO).catch { error ->
        emit(Resource.Error(message = error.localizedMessage))
    }

    /**
     * When callApi yields no data, this returns an empty PreferencesDataModel, so the result is
     * never null. Nothing here catches exceptions, so they reach the caller.
     */
    override suspend fun getPreferences(): PreferencesDataModel {
        val headers = HeadersFactory.buildHeaders(TokenProvider.tokenStoreReader.getTokenData(dataStore11))
        return apiClient.callApi(block = { apiClient.apiService.getPreferences(headers, AppConfig.locale) }).data ?: PreferencesDataModel()
    }
}
