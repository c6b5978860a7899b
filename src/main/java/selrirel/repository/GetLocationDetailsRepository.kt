/*
 * Fetches details for one location as a cold flow of Resource values. Each collection emits a
 * loading state, makes one API call with an authorized header map, and emits the folded result;
 * any upstream exception becomes a single error emission whose state is set to ERROR.
 */
package selrirel.repository

import app.auth2.AuthRepository
import app.data.location.LocationErrorAction
import app.data.location.LocationResultAction
import app.screen.compose.DataState
import app.service.contract.LocationDetailsService
import app.service.contract.SessionDataStoreRepository
import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsResponse
import com.galberio.mobile.android.util.Resource
import unnamed.PreferenceUtil as HeaderHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import locationdetails.LocationDetailsState

class GetLocationDetailsRepository(val api: AuthRepository, val dataStore: DataStoreManager) :
    SessionDataStoreRepository(dataStore), LocationDetailsService {
    /**
     * Nothing runs until the flow is collected, and each collection repeats the token read and the
     * call.
     */
    override fun getLocationDetails(request: GetLocationDetailsRequest): Flow<Resource<LocationDetailsState>> {
        return flow<Resource<LocationDetailsState>> {
            emit(Resource.Loading(LocationDetailsState().apply { setDataState(DataState.LOADING) }))

            val resource = api.callApi<GetLocationDetailsResponse> {
                api.apiService.getLocationDetails(
                    mutableMapOf<String, String>().apply {
                        // Inside run, this is the token, so this@apply passes the map being built
                        // to AuthHeaderBuilder with the token type and access token.
                        TokenProvider.TokenStoreReader.getToken(dataStore)
                            .run {
                                AuthHeaderBuilder.putHeader(
                                    tokenType, " ", accessToken, "Authorization", this@apply
                                )
                            }
                        put("Content-Type", "application/json")
                        // putPairsAndGetId gets the same map plus the Accept and transactionSrc
                        // pairs; its return value is stored under transId.
                        put(
                            "transId",
                            HeaderHelper.putPairsAndGetId(
                                "Accept", "application/json", "transactionSrc", "MOBILE", this
                            )
                        )
                        // Read at request time, so a changed locale applies to the next
                        // collection.
                        put("locale", AppConfig.locale)
                    }, request
                )
            }
            // The loading branch yields a Resource.Error that keeps the response code and data but
            // marks the state LOADING.
            resource.fold(success = LocationResultAction(resource, resource),
                error = LocationErrorAction(2, resource, resource),
                loading = {
                    Resource.Error(
                        it.responseCode,
                        data = LocationDetailsState(it.data).apply { setDataState(DataState.LOADING) }
                    )
                }).run {
                emit(this)
            }
        }.catch {
            // Any failure is reported as an error state
            val state = LocationDetailsState().apply { setDataState(DataState.ERROR) }
            // Message and code are read from the newly built state, not from the caught exception.
            emit(
                Resource.Error(
                    data = state,
                    message = state.details?.response?.message,
                    errorCode = state.details?.response?.code.toString()
                )
            )
        }
    }
}
