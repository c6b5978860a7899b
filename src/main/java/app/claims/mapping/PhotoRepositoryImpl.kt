/*
 * Exposes a cold Flow that fetches a delivery photo: it first emits a loading state, reads the
 * stored token, sends an authorized request through AuthRepository.callApi, then emits the mapped
 * result. Success and error resources go through ResourceMappingFunction and
 * ErrorResourceFunction, a loading result keeps its data in a LOADING state, and any exception
 * thrown upstream becomes an ERROR state followed by a log entry. Nothing runs until the flow is
 * collected, and each collection repeats the request.
 */
package app.claims.mapping

import app.auth2.AuthRepository
import app.ixbedor.DeliveryPhotoResponseState
import app.screen.compose.DataState
import app.service.contract.StringPayloadService
import app.support.AppConfig
import app.support.TokenProvider
import app.nav.Logger2
import app.support.getTruncatedClassName
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.tracking.elvirex.model.DeliveryPhotoResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil

/**
 * Implementation of StringPayloadService that loads a delivery photo and converts
 * the service resource into screen state models.
 */
class PhotoRepositoryImpl(
    private val repository: AuthRepository,
    private val dataStore: DataStoreManager
) : StringPayloadService {
    override fun submitPayload(
        trackingNumber: String,
        countryCode: String,
        postalCode: String

    ): Flow<Resource<DeliveryPhotoResponseState>> {
        return flow {

            // The loading state is emitted before the token read so collectors can show progress
            // right away.
            emit(
                Resource.Loading(
                    DeliveryPhotoResponseState().apply {
                        dataState = DataState.LOADING

                    })
            )

            val tokenDataObject: TokenData? =
                TokenProvider.TokenStoreReader.readTokenData(dataStore)

            val response = repository.callApi {
                // Only trackingNumber enters the path, unencoded, so ABC123 gives baseUrl followed
                // by /api/track/deliveryphoto/v1/photos/ABC123; country and postal code are passed
                // as separate arguments.
                val url = "${AppConfig.baseUrl}/api/track/deliveryphoto/v1/photos/$trackingNumber"

                val headers = mutableMapOf<String, String>().apply {
                    // The !! throws when no token is stored; the Authorization value is built from
                    // the token type, a single space and the access token.
                    AuthHeaderBuilder.addAuthHeader(
                        tokenDataObject!!.tokenType,
                        " ",
                        tokenDataObject.accessToken,
                        "Authorization",
                        this
                    )
                    put("Content-Type", "application/json")
                    // The helper receives the header map itself along with the Accept and
                    // transactionSrc pairs, and its return value becomes transId.
                    put("transId", PreferenceUtil.putPairsAndGetId("Accept",
                        "application/json",
                        "transactionSrc", "MOBILE", this))
                    put("locale", AppConfig.locale)
                }
                repository.apiService.getDeliveryPhoto(url, headers, countryCode, postalCode)
            }
            emit(
                    when (response) {
                        is Resource.Success ->
                        ResourceMappingFunction(response, response, 0).invoke() as Resource<DeliveryPhotoResponseState>
                        is Resource.Error -> ErrorResourceFunction(response, response).invoke() as Resource<DeliveryPhotoResponseState>
                        is Resource.Loading -> {
                             Resource.Loading(
                                     DeliveryPhotoResponseState(response.data as DeliveryPhotoResponse?).apply {
                                     dataState = DataState.LOADING
                                 }
                            )
                        }
                    }

            )
        }.catch { e ->
            emit(
                Resource.Error(
                    data = DeliveryPhotoResponseState().apply { dataState = DataState.ERROR }
                )
            )
            // Emission comes before logging, so collectors get the ERROR state first; catch sees
            // only upstream exceptions, not ones thrown by the collector.
            Logger2.d(e.getTruncatedClassName(), e)
        }
    }

}
