/*
 * Requests a list of locations as a cold flow of Resource values wrapping a LocationsState. The
 * first emission is a loading state; then one API call carries a header map built from the stored
 * token, and its fold result is emitted. Failures thrown upstream are turned into one error
 * emission with an ERROR state.
 */
package selrirel.repository

import app.auth2.AuthRepository
import app.data.location.LocationsErrorAction
import app.data.location.LocationsResultAction
import app.screen.compose.DataState
import app.service.contract.LocationsService
import app.service.contract.SessionDataStoreRepository
import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsRequest
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsResponse
import com.galberio.mobile.android.util.Resource
import unnamed.PreferenceUtil as HeaderHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import locationdetails.LocationsState

class GetLocationsRepository(
    val api: AuthRepository, val dataStore: DataStoreManager
) : SessionDataStoreRepository(dataStore), LocationsService {
    override fun getLocations(request: GetLocationsRequest): Flow<Resource<LocationsState>> {
        return flow<Resource<LocationsState>> {
            // Emitted before the call, so a collector can show progress at once.
            emit(Resource.Loading(LocationsState().apply { setDataState(DataState.LOADING) }))
            val resource = api.callApi<GetLocationsResponse> {
                api.apiService.getLocations(
                    mutableMapOf<String, String>().apply {
                        // this@apply is the header map, while plain this inside run is the token
                        // whose type and access token feed the Authorization entry.
                        TokenProvider.TokenStoreReader.getToken(dataStore)
                            .run {
                                AuthHeaderBuilder.putHeader(
                                    tokenType, " ", accessToken, "Authorization", this@apply
                                )
                            }
                        put("Content-Type", "application/json")
                        // The transId value is whatever putPairsAndGetId returns after receiving
                        // this map and the Accept and transactionSrc pairs.
                        put(
                            "transId",
                            HeaderHelper.putPairsAndGetId(
                                "Accept", "application/json", "transactionSrc", "MOBILE", this
                            )
                        )
                        put("locale", AppConfig.locale)
                    },
                    request
                )
            }
            // Unlike the details lookup, the loading branch here passes no response code, only the
            // data with a LOADING state.
            resource.fold(success = LocationsResultAction(resource, resource),
                error = LocationsErrorAction(resource, resource),
                loading = {
                    Resource.Error(
                        data = LocationsState(it.data).apply { setDataState(DataState.LOADING) }
                    )
                }).run {
                emit(this)
            }
        }.catch {
            // Any failure is reported as an error state
            val state = LocationsState().apply { setDataState(DataState.ERROR) }
            // Message and code are read from the newly built state's locations field; errorCode
            // uses toString, so a null code becomes the text "null".
            emit(
                Resource.Error(
                    data = state,
                    message = state.locations?.response?.message,
                    errorCode = state.locations?.response?.code.toString()
                )
            )
        }
    }
}
