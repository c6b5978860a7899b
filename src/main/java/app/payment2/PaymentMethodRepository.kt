/*
 * Fetches the available payment methods for a country and emits them as Resources of
 * PaymentMethodState: LOADING first, then a SUCCESS or ERROR result. An exception from the request
 * becomes an ERROR emission and is logged. The outer catch emits the same ERROR state for
 * throwables that escape the try. The mapped result is kept in a local and emitted after the try,
 * so an exception path emits only its own error.
 */
package app.payment2

import app.auth2.AuthRepository
import app.nav.Logger2 as TraceLogger
import ims.ErrorDetails as PaymentMethodState
import app.screen.compose.DataState
import app.service.contract.SessionDataStoreRepository
import app.service.contract.StringActionService
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PaymentMethodRepository(
    private val networkClient: AuthRepository,
    private val dataStore: DataStoreManager
) : SessionDataStoreRepository(dataStore), StringActionService {

    /**
     * country is passed unchanged as the second argument of getPaymentMethods.
     */
    override fun invoke(country: String): Flow<Resource<PaymentMethodState>> = flow {

        // 1. EMIT LOADING
        emit(
            Resource.Loading<PaymentMethodState>(
                PaymentMethodState().apply { dataState = DataState.LOADING }
            )
        )

        var result: Resource<PaymentMethodState>? = null

        // 2. API CALL
        try {

            // The token and headers are built inside the callApi block, so the token is read and a
            // fresh transId generated each time the block runs.
            val response = networkClient.callApi {
                val accessToken = TokenProvider.getTokenData(dataStore)

                val api = networkClient.apiService

                val authorization = "${accessToken.tokenType} ${accessToken.accessToken}"

                val headers = mapOf(
                    "Content-Type" to "application/json",
                    "Accept" to "*/*",
                    "transactionSrc" to "MOBILE",
                    "transId" to TransIdGenerator.generateTransId(),
                    "Authorization" to authorization,
                    "X-UPSCPC-REST-App-Id" to "YOUR_APP_ID"
                )

                api.getPaymentMethods(headers, country)
            }

            // 3. SUCCESS / ERROR MAPPING
            response.fold(
                success = {

                    Resource.Success(
                        responseCode = response.responseCode,
                        data = PaymentMethodState(response.data).apply { dataState = DataState.SUCCESS }
                    )

                },

                error = {

                    Resource.Error(
                        responseCode = response.responseCode,
                        data = PaymentMethodState().apply {
                            dataState = DataState.ERROR
                        }
                    )

                },

                loading = { _ ->

                    Resource.Error<PaymentMethodState>(
                        responseCode = response.responseCode,
                        data = PaymentMethodState(response.data).apply { dataState = DataState.LOADING }
                    )

                }

            ).also { result = it }

        }

        // 4. THROWABLE
        catch (e: Exception) {

            // This is emitted here rather than stored in result, which stays null, so the emit
            // after the try adds nothing.
            val errorState = PaymentMethodState().apply { dataState = DataState.ERROR }

            emit(
                Resource.Error<PaymentMethodState>(
                    data = errorState
                )
            )

            TraceLogger.d(
                e.getTruncatedClassName(),
                e
            )
        }

        result?.let { emit(it) }

    }.catch { throwable ->

        val errorState = PaymentMethodState().apply { dataState = DataState.ERROR }

        // This fallback covers failures that the try block does not catch. An exception thrown by
        // a downstream collector is not caught here; it reaches the collector's caller.
        emit(
            Resource.Error<PaymentMethodState>(
                data = errorState
            )
        )

        TraceLogger.d(
            throwable.getTruncatedClassName(),
            throwable
        )
    }
}
