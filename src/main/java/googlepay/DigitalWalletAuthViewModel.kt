/*
 * Runs a digital wallet authorization request as a cold flow and reports its failures to tracing.
 * authorize opens a child span under the active trace when there is one, stores it in telemetry,
 * emits a loading state, then calls the authorization endpoint with the stored token and built
 * headers. The call's outcome becomes a success, error, or loading-error Resource, while thrown
 * exceptions become an ERROR state and go to reportAuthError. That method reads the shared
 * telemetry field to set status and record errors, then closes the active trace, so it only has a
 * span after a collection of authorize has set one.
 */
package googlepay

import address.ViewTextHelperKt.logAndConcat
import app.auth2.AuthRepository
import app.nav.Logger2
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.service.contract.SessionDataStoreRepository
import app.support.AppConfig
import app.support.Logger2 as AppLog
import app.support.TokenProvider
import app.support.getTruncatedClassName
import app.support.parseDigits
import app.telemetry.AppTelemetry
import paymentdata.GooglePayAuthData
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.payment.gpay.model.DigitalWalletAuthRequest
import com.galberio.mobile.android.util.Resource
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DigitalWalletAuthViewModel(
    private val apiCaller: AuthRepository,
    private val dataStoreManager: DataStoreManager
) : SessionDataStoreRepository(dataStoreManager), DigitalWalletAuthProvider {

    /**
     * Span of the latest collected authorize flow; it stays null when there was no active trace or
     * that trace had no span, and each new collection replaces it.
     */
    var telemetry: TraceSpan? = null

    /**
     * Nothing runs until the flow is collected, and each collection repeats the whole request and
     * trace setup.
     */
    override fun authorize(
        jsonString: String?,
        cookie: String,
        gpayResponse: DigitalWalletAuthRequest?
    ): Flow<Resource<DataStateHolder>> =
        flow {
            // When a trace is active its span becomes the parent of a new child span; otherwise no
            // span is created.
            val parent = TraceContext.activeTrace.current()
            val span: TraceSpan? =
                if (parent != null) {
                    AppLog.e(
                        TraceContext.TAG,
                        logAndConcat(
                            "Parent Trace = ",
                            parent.span,
                            TraceContext.TAG,
                            "Trace Item With Parent = ",
                            "Payment Digital Wallet Authorization Request"
                        )
                    )
                    // If the parent has no span, let yields null, so telemetry ends up null as
                    // well.
                    parent.span?.let {
                        // Child spans are only created while tracing is on and the parent is a real span
                        if (TraceConfig.enabled.get() && it !is NoopTraceSpan) {
                            TraceFactory.startSpan("Payment Digital Wallet Authorization Request", it)
                        } else {
                            NoopTraceSpan.INSTANCE
                        }
                    }
                } else {
                    null
                }

            // Stored before the request so reportAuthError, reached from either failure path
            // below, can act on this span.
            telemetry = span
            val authData = GooglePayAuthData()
            authData.dataState = DataState.LOADING
            // Loading is emitted first so collectors see progress before the network call
            // suspends.
            emit(Resource.Loading(authData))

            val response = try {
                val result = apiCaller.callApi {
                    // The token is read when the callApi block runs, so the request uses whatever
                    // the data store holds at that moment.
                    val mTokenData = TokenProvider.reader.read(datastore = dataStoreManager)
                    // For example, tokenType Bearer and accessToken abc give the header Bearer
                    // abc.
                    var header = "${mTokenData.tokenType} ${mTokenData.accessToken}"

                    val headers = mutableMapOf<String, String?>(
                        "Authorization" to header,
                        "Cookie" to cookie
                    )
                    headers["Content-Type"] = "application/json"
                    headers["Accept"] = "*/*"
                    headers["transactionSrc"] = "MOBILE"
                    // transId and Cookie come straight from the caller; transId may be null
                    // because the map takes nullable values.
                    headers["transId"] = jsonString
                    headers["locale"] = AppConfig.locale
                    headers["X-UPSCPC-REST-App-Id"] = "YOUR_APP_ID"
                    apiCaller.apiService.authorizeDigitalWallet(headers, gpayResponse)
                }
                // consume picks one of three branches, and the chosen lambda's value becomes
                // response and is emitted below.
                result.consume(
                    { getSuccessDataFromAPI(result) },
                    { getErrorDataFromAPI(result) },
                    {
                        // A failed cast here throws, which the catch below turns into an ERROR
                        // state.
                        val loadingData = GooglePayAuthData(result.data as PaymentStoreResponse)
                        loadingData.dataState = DataState.LOADING
                        Resource.Error<DataStateHolder>(result.responseCode, loadingData)
                    }
                )
            } catch (e: Exception) {
                // Any Exception from the call or its mapping emits an ERROR state, is logged and
                // reported, and yields null so nothing more is emitted.
                e.printStackTrace()
                val errorData = GooglePayAuthData()
                errorData.dataState = DataState.ERROR
                emit(
                    Resource.Error<DataStateHolder>(data = errorData)
                )
                Logger2.log(e.getTruncatedClassName(), e)
                reportAuthError(error = e)
                null
            }
            // Null only when the catch ran, which has already emitted its own error.
            if (response != null) emit(response)
        }.catch { e ->
            e.printStackTrace()
            // Catches any Throwable raised upstream outside the inner try, such as during trace
            // lookup or span creation, and non-Exception throwables from inside it, giving the
            // same ERROR state.
            val errorData = GooglePayAuthData()
            errorData.dataState = DataState.ERROR
            emit(
                Resource.Error<DataStateHolder>(data = errorData)
            )
            Logger2.log(e.getTruncatedClassName(), e)
            reportAuthError(error = e)
        }

    /**
     * Records response errors and a thrown error on telemetry, then makes that span active and
     * ends the current trace; with neither argument only the trace handling runs, and authorize
     * passes only error.
     */
    fun reportAuthError(response: PaymentStoreResponse? = null, error: Throwable? = null) {
        val activeTrace = TraceContext.activeTrace.current()
        val traceId = activeTrace?.traceId
        val parentId = activeTrace?.parentId

        response?.let {
            // Only the first entry of each error list is reported.
            val errorInfo = it.response?.errors?.firstOrNull()
            val processingError = it.processingError
            val validationError = it.validationErrors?.firstOrNull()

            // Each present source calls setStatus and recordError in turn: response error, then
            // processing error, then validation error. Codes go through parseDigits with -1 when
            // that gives null, and an empty message becomes FAILED.
            errorInfo?.let { info ->
                telemetry?.let { span ->
                    span.setStatus(
                        info.code.parseDigits() ?: -1,
                        "Payment Digital Wallet Authorization Request Error"
                    )
                }

                telemetry?.let { span ->
                    AppTelemetry.recordError(
                        parent = span,
                        errorMessage = info.message.ifEmpty { "failed".uppercase(Locale.ROOT) },
                        name = "Payment Digital Wallet Authorization Request Error"
                    )
                }
            }

            processingError?.let { err ->
                telemetry?.let { span ->
                    span.setStatus(
                        err.code?.parseDigits() ?: -1,
                        "Payment Digital Wallet Authorization Request Error"
                    )
                }

                // A null err.message is treated as empty and so replaced by FAILED.
                telemetry?.let { span ->
                    AppTelemetry.recordError(
                        parent = span,
                        errorMessage = (err.message ?: "").ifEmpty { "failed".uppercase(Locale.ROOT) },
                        name = "Payment Digital Wallet Authorization Request Error"
                    )
                }
            }

            validationError?.let { err ->
                telemetry?.let { span ->
                    span.setStatus(
                        err.code?.parseDigits() ?: -1,
                        "Payment Digital Wallet Authorization Request Error"
                    )
                }

                telemetry?.let { span ->
                    AppTelemetry.recordError(
                        parent = span,
                        errorMessage = (err.message ?: "").ifEmpty { "failed".uppercase(Locale.ROOT) },
                        name = "Payment Digital Wallet Authorization Request Error"
                    )
                }
            }
        }

        // A thrown error is attached to the span whether or not response errors were also
        // recorded.
        error?.let {
            telemetry?.let { span ->
                span.error("Payment Digital Wallet Authorization Request Error", error)
            }
        }

        // telemetry, possibly null, becomes the active span only when a trace was active when this
        // method started.
        if (activeTrace != null) {
            TraceContext.setActiveSpan(telemetry)
        }

        // The trace captured at entry is closed, then finished by parentId and traceId only when
        // it had a parentId.
        activeTrace?.close()
        parentId?.let {
            TraceContext.activeTrace.finish(it, traceId)
        }
    }
}
