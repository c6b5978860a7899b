package app.household.verify

import app.auth2.AuthRepository
import household.HouseholdUpdatesState
import app.household2.EditHouseHoldMemberRequest
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.TokenProvider
import app.support.UrlBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse
import com.galberio.mobile.android.util.Resource
import enrollment2.HeadersFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The household editor's service calls: the enrollment read back (getPreferences) and its
 * household members replaced (PUT .../mychoice/v2/enrollments with the members).
 */
class HouseholdMemberRepository(
    private val apiClient: AuthRepository,
    private val dataStore: DataStoreManager
) : HouseholdRepository, ConsentSource {

    /** Loading first, then the service's answer with its data state; a failure is one Error. */
    override fun updateHouseholdMembers(request: EditHouseHoldMemberRequest): Flow<Resource<HouseholdUpdatesState>> = flow {
        emit(Resource.Loading(data = HouseholdUpdatesState().apply { dataState = DataState.LOADING }))
        val headers = HeadersFactory.buildHeaders(TokenProvider.tokenStoreReader.getTokenData(dataStore))
        val result = apiClient.callApi(block = {
            apiClient.apiService.updateHouseholdMembers(UrlBuilder.buildUrl(AppConfig.baseUrl, "/api/mychoice/v2/enrollments"), headers, request)
        })
        if (result is Resource.Success) {
            emit(Resource.Success(data = HouseholdUpdatesState(result.data).apply { dataState = DataState.SUCCESS }))
        } else {
            emit(Resource.Error(errorCode = result.errorCode, message = result.message,
                data = HouseholdUpdatesState().apply { dataState = DataState.ERROR }))
        }
    }.flowOn(Dispatchers.IO).catch { error ->
        emit(Resource.Error(message = error.localizedMessage, data = HouseholdUpdatesState().apply { dataState = DataState.ERROR }))
    }

    override suspend fun checkConsent(): GetEnrollmentsInfoResponse {
        val headers = HeadersFactory.buildHeaders(TokenProvider.tokenStoreReader.getTokenData(dataStore))
        return apiClient.callApi(block = { apiClient.apiService.getPreferences(headers, AppConfig.locale) })
            .data?.getEnrollmentsInfoResponse ?: GetEnrollmentsInfoResponse()
    }
}
