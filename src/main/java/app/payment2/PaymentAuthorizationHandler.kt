/*
 * Sends a payment authorization request through the network client and turns the outcome into one
 * Resource of GooglePayAuthData marked SUCCESS or ERROR. Every error path, whether a rejected
 * response or a thrown exception, goes through the companion helper. The helper reports details to
 * the span field and then closes and restores the current trace context. While span is null it
 * reports nothing but still does that trace cleanup.
 */
package app.payment2

import app.auth2.AuthRepository
import kotlin.collections.firstOrNull as firstItem
import app.nav.TraceSpan
import app.payment.cards2.reportError as report
import com.galberio.mobile.android.util.Resource
import app.service.contract.PaymentAuthorizationService
import app.service.contract.SessionDataStoreRepository
import app.support.parseDigits
import tracing.TraceContext
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.checkout.model.PaymentAuthorizationRequest
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.screen.compose.DataState
import paymentdata.GooglePayAuthData

class PaymentAuthorizationHandler(
    private val networkClient: AuthRepository,
    private val dataStore: DataStoreManager
) : SessionDataStoreRepository(dataStore), PaymentAuthorizationService {

    internal var span: TraceSpan? = null

    override fun authorizePayment(
        txId: String, cookie: String, request: PaymentAuthorizationRequest
    ): Flow<Resource<GooglePayAuthData>> = flow {
        // Any failure from the call, including one after a refresh, reaches the catch below. There
        // it is reported and an error result is emitted.
        networkClient.callApi {
            networkClient.apiService.authorizePayment(
                txId = txId,
                cookie = cookie,
                request = request
            )
        }.let { response ->
            val data = GooglePayAuthData(response.data).apply {
                // Success needs both a Resource.Success and a body status of exactly 1; a Success
                // whose status is 0 or null, or any other Resource, is marked ERROR.
                dataState = if (response is Resource.Success && response.data?.status == 1) DataState.SUCCESS else DataState.ERROR
            }
            // The body may be null; the helper then skips the body checks and only does its trace
            // cleanup.
            if (data.dataState == DataState.ERROR) this@PaymentAuthorizationHandler.reportAuthorizationErrors(response.data)
            // The error result keeps the original response code, message and error code, and its
            // data still wraps the response body.
            emit(if (data.dataState == DataState.SUCCESS) Resource.Success(data) else Resource.Error(response.responseCode, data, response.message, response.errorCode))
        }
    }.catch { error ->
        this@PaymentAuthorizationHandler.reportAuthorizationErrors(throwable = error)
        // A thrown failure has no response, so both codes are null and the body wraps null.
        emit(Resource.Error(null, GooglePayAuthData(null).apply { dataState = DataState.ERROR }, error.message, null))
    }

    /**
     * The helper is an extension on the handler so that it reads that instance's span at the
     * moment of reporting.
     */
    companion object {

        /**
         * Central helper to report payment authorization errors.
         */
        internal fun PaymentAuthorizationHandler.reportAuthorizationErrors(
            response: PaymentStoreResponse? = null,
            throwable: Throwable? = null
        ) {
            // ── CAPTURE CONTEXT ──
            val current = TraceContext.current()
            // Name and key are read before the context is closed below, so the restore step uses
            // the values taken at entry.
            val traceName = current?.parentName
            val traceId = current?.parentKey

            // ── TRACE LOGIC ──
            // 1. Logic for Errors from Response Body
            response?.let { res ->
                val err = res.response?.errors?.firstItem()
                val proErr = res.processingError
                val valErr = res.validationErrors?.firstItem()

                // Each of the three sources reports on its own, so one body can yield up to three
                // status and message pairs; a code for which parseDigits yields null, or a null
                // code, becomes -1, and an empty message becomes FAILED.
                err?.let { span?.reportStatus(it.code.parseDigits() ?: -1, "Payment Authorization Request Error")
                    span?.report(it.message.ifEmpty { "failed".uppercase() }, "Payment Authorization Request Error")
                }
                proErr?.let { span?.reportStatus(it.code?.parseDigits() ?: -1, "Payment Authorization Request Error")
                    span?.report(it.message.orEmpty().ifEmpty { "failed".uppercase() }, "Payment Authorization Request Error")
                }
                valErr?.let { span?.reportStatus(it.code?.parseDigits() ?: -1, "Payment Authorization Request Error")
                    span?.report(it.message.orEmpty().ifEmpty { "failed".uppercase() }, "Payment Authorization Request Error")
                }
            }
            
            // 2. Logic for Throwables
            throwable?.let {
                span?.reportError("Payment Authorization Request Error", it)
            }

            // ── CLEANUP ──
            current?.let { TraceContext.attach(span) }
            // With a current context the span is attached and the context closed; with none,
            // neither happens, traceId is null and nothing is restored.
            current?.close()
            traceId?.let { TraceContext.restore(it, traceName) }
        }
    }
}
