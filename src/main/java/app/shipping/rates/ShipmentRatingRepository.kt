/*
 * Requests shipment rates and exposes the outcome as a cold flow of Resource values wrapping
 * ShipmentRatingState. Each collection first emits Loading. It then runs the request through the
 * auth repository's callApi wrapper, using a token chosen by login state, and maps the wrapped
 * result to a state whose dataState reflects the outcome. An exception inside the call becomes an
 * Error emission after Loading, and a failure that escapes that block is turned into an Error by
 * the catch operator.
 */
package app.shipping.rates

import app.auth2.AuthRepository
import app.nav.Logger2
import app.support.Logger2 as AppLogger
import app.payment.rating.ShipmentRatingState
import app.screen.compose.DataState
import app.service.contract.ShipmentRatingService
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingRequest
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse
import com.galberio.mobile.android.util.Resource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ShipmentRatingRepository(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager,
    private val tokenStore: UserPrefsRepositoryImpl
) : ShipmentRatingService {
    /**
     * Nothing runs until the flow is collected, and each collection repeats the request with a new
     * transaction id.
     */
    override fun rateShipment(
        request: ShipmentRatingRequest
    ): Flow<Resource<ShipmentRatingState>> {
        return flow<Resource<ShipmentRatingState>> {
            val loadingData = ShipmentRatingState().apply {
                dataState = DataState.LOADING
            }
            emit(Resource.Loading(loadingData))

            try {
                val response = api.callApi {
                    // Logged-in users send their own token and everyone else sends the guest
                    // token; both are read from the data store on each call.
                    val tokenState = if (tokenStore.isLoggedIn()) {
                        TokenProvider.DataStoreReader.readUserToken(dataStore)
                    } else {
                        TokenProvider.DataStoreReader.readGuestToken(dataStore)
                    }

                    val fullUrl = "${AppConfig.baseUrl}/api/molws/v2/shipment/rating"
                    val headers = mutableMapOf(
                        "Content-Type" to "application/json",
                        "Accept" to "application/json",
                    ).apply {
                        put("transactionSrc", "MOBILE")
                        put("transId", TransIdGenerator.generateTransId())
                        // The header value is the token type and the access token joined by one
                        // space.
                        put("Authorization", "${tokenState.tokenType} ${tokenState.accessToken}")
                        put("platform", "android")
                    }

                    api.proxyService.getShipmentRating(
                        url = fullUrl,
                        headers = headers,
                        debugHeaderKey = AppConfig.debugHeaderKey,
                        body = request
                    )
                }

                when (response) {
                    is Resource.Success -> {
                        // A success without data still yields a state holding an empty
                        // ShipmentRatingResponse rather than null.
                        val result = ShipmentRatingState(response.data ?: ShipmentRatingResponse()).apply {
                            dataState = DataState.SUCCESS
                        }
                        emit(Resource.Success(result))
                    }

                    is Resource.Error -> {
                        val result = ShipmentRatingState().apply {
                            // Only the response field of the error payload is kept, and the call's
                            // response code is passed on with the Error.
                            shipmentRating = ShipmentRatingResponse(response = response.data?.response)
                            dataState = DataState.ERROR
                        }
                        emit(Resource.Error(response.responseCode, result))
                    }

                    is Resource.Loading -> {
                        val result = ShipmentRatingState(response.data ?: ShipmentRatingResponse()).apply {
                            dataState = DataState.LOADING
                        }
                        emit(Resource.Error(response.responseCode, result))
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown inside the call end the flow after Loading with an Error
                // emission; cancellation is rethrown nowhere but is kept out of the logs.
                if (e !is CancellationException) {
                    Logger2.newEvent("MOLWS Shipping Rates API Failure-" + (e.message ?: "")).send()
                    Logger2.logError("Shipment rates api error", e)
                    val errorData = ShipmentRatingState().apply {
                        dataState = DataState.ERROR
                    }
                    // This Error carries no response code, only a state marked ERROR.
                    emit(Resource.Error(data = errorData))
                }
            }
        }.catch { error ->
            val errorData = ShipmentRatingState().apply {
                dataState = DataState.ERROR
            }
            emit(Resource.Error(data = errorData))
            if (error !is CancellationException) {
                Logger2.logError("Shipment rates api error", error)
                AppLogger.logError("MOLWS Shipping Rates API Failure-", error.message ?: "")
            }
        }
    }
}
