/*
 * Runs the payment-initialization request as a cold flow of Resource states and reports failures
 * to the trace span held in errorCallback. initializePayment first emits LOADING, calls the API
 * through AuthRepository.callApi, and maps each Resource variant with a helper object. Exceptions
 * are logged and rethrown, then caught by PaymentInitErrorHandler, which emits an ERROR state and
 * calls handleInitError. handleInitError reports either the response's first error code or the
 * thrown exception, then ends any active trace.
 */
package app.payment2

import app.auth2.AuthRepository
import app.nav.Logger2 as Logger4
import app.nav.TraceSpan
import app.checkout.requests.PaymentInitApi
import app.home.PaymentCheckoutAction
import app.login.ui3.PaymentInitLambda
import paymentdata.PaymentInitData
import app.service.contract.PaymentInitializationService
import app.service.contract.SessionDataStoreRepository
import app.screen.compose.DataState
import app.support.getTruncatedClassName
import app.support.parseDigits
import tracing.TraceContext
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationRequest
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class PaymentInitRepository(
    val api: AuthRepository,
    val dataStore: DataStoreManager,
) : SessionDataStoreRepository(dataStore), PaymentInitializationService, PaymentInitApi {

    /**
     * Either argument may be null; with both null nothing is reported, but an active trace is
     * still ended.
     */
    fun handleInitError(response: PaymentInitializationResponse? = null, e: Throwable? = null) {
        val activeTrace = TraceContext.activeTrace
        var errors: Errors? = null
        if (response != null) {
            errors = response.response?.errors?.run { firstOrNull() }
            if (errors != null) {
                // Only the first error is reported, and a null code is reported as -1.
                errorCallback
                    ?.reportError(errors.code?.parseDigits() ?: -1, "Payment Initialization Request Error")
            }
        }
        if (e != null) errorCallback?.reportError("Payment Initialization Request Error", e)
        if (activeTrace != null) TraceContext.endTrace(errorCallback)
        activeTrace?.end()
    }

    override fun initializePayment(request: PaymentInitializationRequest): Flow<Resource<PaymentInitData?>> {
        return flow<Resource<PaymentInitData?>> {
            val result = PaymentInitData()
            result.dataState = DataState.LOADING
            emit(Resource.Loading(data = result))

            try {
                val apiResult = api.callApi<PaymentInitializationResponse>(block = PaymentInitializationRequestLambda(request = request, repository = this@PaymentInitRepository))
                when (apiResult) {
                    is Resource.Loading -> {
                        val error = PaymentInitData(data = apiResult.data)
                        error.dataState = DataState.LOADING
                        // A Loading result from callApi is emitted as an Error whose data keeps
                        // the LOADING state.
                        emit(Resource.Error(data = error))
                    }

                    is Resource.Success -> {
                        emit(PaymentInitLambda(apiResult, this@PaymentInitRepository, apiResult, 1)() as Resource<PaymentInitData?>)

                    }

                    is Resource.Error -> {
                        emit(PaymentCheckoutAction(this@PaymentInitRepository, apiResult, apiResult, 2)() as Resource<PaymentInitData?>)
                    }
                }
            } catch (e: Exception) {
                Logger4.d(e.getTruncatedClassName(), e)
                // Rethrowing lets the downstream catch turn the exception into an ERROR emission
                // through PaymentInitErrorHandler.
                throw e
            }
        }.catch { PaymentInitErrorHandler(this@PaymentInitRepository)(this, it) }
    }

    /**
     * Span that receives reported errors and is passed to TraceContext.endTrace; while it is null,
     * no errors are reported.
     */
    @JvmField
    var errorCallback: TraceSpan? = null
}
