/*
 * Sends a checkout payment method to the payment API and reports the outcome as a cold Flow of
 * Resource states. Each collection first emits Loading, then one success or failure result, or an
 * Error if an exception is thrown. Before each call, the bearer token is read fresh from the
 * DataStoreManager inside the callApi block. Adding and deleting a card use the same
 * createPaymentMethod endpoint. A delete is marked only by a method-override header.
 */
package app.payment2

import app.auth2.AuthRepository
import paymentdata.PaymentStoreData
import app.screen.compose.DataState
import app.service.contract.PaymentSubmitService
import app.service.contract.SessionDataStoreRepository
import app.support.AppConfig
import app.support.Logger2
import app.support.TokenProvider
import app.support.getTruncatedClassName
import app.ui.text.CardOperation
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import reporting.ErrorReporter

class PaymentRepositoryImpl(
    private val paymentApi: AuthRepository,
    private val dataStore: DataStoreManager,
) : SessionDataStoreRepository(dataStore), PaymentSubmitService, app.service.contract.PaymentService {
    /** A checkout's payment method stored under its payment session (the card sent as a new or changed one). */
    override fun submitPayment(cookie: String, headers: String, payment: Payment): Flow<Resource<PaymentStoreData>> =
        submitPaymentWithCallback(cookie, headers, payment, CardOperation.ADD)

    /**
     * Builds the request headers from the token, cookie and transId, and calls the API through
     * paymentApi.callApi. The response is mapped to PaymentStoreData with succeedFlow. Collectors
     * always see Loading first and then exactly one further value, unless downstream cancellation
     * stops the flow.
     */
    override fun submitPaymentWithCallback(
        transId: String,
        cookie: String,
        payment: Payment,
        operationType: CardOperation,
    ): Flow<Resource<PaymentStoreData>> = flow {
        //here we show loader in screen
        val data = PaymentStoreData()
        // The same PaymentStoreData instance is reused by the success mapper below, so the Loading
        // value and the success value start from one object.
        data.dataState = DataState.LOADING
        emit(Resource.Loading(data = data))
        try {
            // The token lookup sits inside the callApi lambda, so the headers are built from
            // whatever token is stored at the moment the call runs.
            val response = paymentApi.callApi {
                val tokenData = TokenProvider.getTokenData(dataStore)
                val map: MutableMap<String, String> =
                    mutableMapOf(
                        "Authorization" to tokenData.tokenType + " " + tokenData.accessToken,
                        "Cookie" to (cookie)
                    )
                // Content-Type, Accept, transactionSrc, locale and app id are fixed for every
                // call; only Authorization, Cookie and transId vary per request.
                map["Content-Type"] = "application/json"
                map["Accept"] = "*/*"
                map["transactionSrc"] = "MOBILE"
                map["transId"] = transId
                map["locale"] = AppConfig.locale
                map["X-UPSCPC-REST-App-Id"] = "YOUR_APP_ID"
                // DELETE reuses the same endpoint and body, and only this override header differs.
                // ADD and any other operation send no override.
                if (operationType == CardOperation.DELETE) {
                    map["X-HTTP-Method-Override"] = "DELETE"
                }
                paymentApi.apiService.createPaymentMethod(
                    headers = map,
                    payment = payment,
                )
            }
            // succeedFlow runs the first lambda on a successful response, passing resp.data and
            // the loading object to succeedMapper. Otherwise it hands the whole response to
            // succeedFailed.
            val transform: (
                Resource<PaymentStoreResponse>,
            ) -> Resource<PaymentStoreData> = { resp ->
                resp.succeedFlow(
                    {
                        succeedMapper(
                            transId = transId,
                            actualPaymentStoreResponse = resp.data,
                            paymentStoreData = data,
                        )
                    },
                    { succeedFailed(resp) },
                )
            }
            emit(
                transform(
                    response,
                ),
            )
        } catch (ex: Exception) {
            // Exceptions from the token read, the API call or the mapping end up here. A fresh
            // ERROR-state object is emitted, so the collector never receives the loading instance
            // in an error.
            Logger2.d("Exception in Payment Service  :" + ex.message)
            val errorData = PaymentStoreData()
            errorData.dataState = DataState.ERROR
            emit(Resource.Error(data = errorData))
            ErrorReporter.logException(ex.getTruncatedClassName(), ex)
        }
    }.catch { exception -> // If exception is thrown
        Logger2.d("Error in Payment Service  :" + exception.message)
        // Handles upstream exceptions that escape the try block, such as one thrown while the
        // inner handler emits or reports. It emits the same ERROR shape as the inner catch.
        val errorData = PaymentStoreData()
        errorData.dataState = DataState.ERROR
        emit(Resource.Error(data = errorData))
        ErrorReporter.logException(exception.getTruncatedClassName(), exception)
    }
}
