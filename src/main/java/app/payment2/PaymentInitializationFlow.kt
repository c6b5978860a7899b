/*
 * Runs one payment-initialization request and emits its progress to the given collector: a LOADING
 * Resource first, then either the mapped API result or an ERROR Resource. Before the call it
 * derives a trace span from the current trace context and stores it on the repository's
 * errorCallback. The mapped result is held in a local and emitted only after the try block, so the
 * exception path emits just its own error.
 */
package app.payment2

import address.ViewTextHelperKt.logAndConcat
import app.home.PaymentCheckoutAction
import app.login.ui3.PaymentInitLambda
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.Logger2 as TraceLogger
import app.nav.TraceSpan
import app.payment.state.PaymentInitData
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.Logger2 as Logger
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import tracing.TraceContext
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun PaymentInitializationFlow(
    repo: PaymentInitRepository, request: PaymentInitializationRequest,
    collector: FlowCollector<Any?>,
) {
    // ── TRACE SPAN: child of the current trace's parent span, if any ──
    val traceSpan: TraceSpan? = TraceContext.current()?.let { currentSpan ->
        val tag = TraceContext.tag
        Logger.e(
            tag,
            logAndConcat(
                "Parent Trace = ",
                currentSpan.parentSpan,
                tag,
                "Trace Item With Parent = ",
                "Payment Initialization Request"
            )
        )
        // A child span is made only when tracing is enabled and the parent is not a NoopTraceSpan;
        // otherwise the no-op instance is used. A missing context or parent leaves traceSpan null.
        currentSpan.parentSpan?.let { parentSpan ->
            if (TraceConfig.enabled.get() && parentSpan !is NoopTraceSpan) {
                TraceFactory.createSystemSpanWithRoot(
                    "Payment Initialization Request",
                    parentSpan,
                )
            } else {
                NoopTraceSpan.INSTANCE
            }
        }
    }
    // This is set before the call, so the repository holds this request's span, or null, for any
    // error reported during it.
    repo.errorCallback = traceSpan

    // ── LOADING ──
    collector.emit(
        Resource.Loading<PaymentInitData>(
            PaymentInitData().apply {
                dataState = DataState.LOADING
            }
        )
    )

    var result: Any? = null

    // ── API CALL ──
    try {

        // The block builds the Authorization header from the stored token type and token; for
        // example, type Bearer and token abc give "Bearer abc". A new transId is generated each
        // time the block runs.
        val response = repo.networkRepository.callApi(false) {
            val accessToken = TokenProvider.tokenStoreReader.readToken(repo.dataStore)
            val authorization = "${accessToken.tokenType} ${accessToken.accessToken}"
            val api = repo.networkRepository.getPaymentApiService()

            val headers = mapOf(
                "Authorization" to authorization,
                "Content-Type" to "application/json",
                "Accept" to "*/*",
                "transactionSrc" to "MOBILE",
                "transId" to TransIdGenerator.generateTransId(),
                "locale" to AppConfig.locale,
                "X-UPSCPC-REST-App-Id" to "YOUR_APP_ID"
            )

            api.initializePaymentSession(
                headers = headers,
                request = request
            )
        }

        // onSuccess and onError pass the response to separate handlers, and their return value
        // becomes the result. A response still loading is passed on as an Error whose body is
        // marked LOADING.
        response.asProcessed(
            onSuccess = {

                PaymentInitLambda(
                    it,
                    repo,
                    it,
                    1
                ).invoke()

            },

            onError = {

                PaymentCheckoutAction(
                    repo,
                    it,
                    it,
                    2
                ).invoke()

            },

            onLoading = { _ ->

                Resource.Error<PaymentInitData>(
                    responseCode = response.responseCode,
                    body = PaymentInitData(response.data).apply {
                        dataState = DataState.LOADING
                    }
                )

            }

        ).also { result = it }

    }

    // ── THROWABLE ──
    catch (throwable: Exception) {

        throwable.printStackTrace()

        Logger.d("Exception in Payment Init  :${throwable.message}")

        val errorState = PaymentInitData().apply {
            dataState = DataState.ERROR
        }

        collector.emit(
            Resource.Error<PaymentInitData>(
                body = errorState
            )
        )

        TraceLogger.d(
            throwable.getTruncatedClassName(),
            throwable
        )

      // After the error state is emitted and logged, the exception also goes to the repository's
      // init error handler.
      repo.handleInitError(
          e = throwable
      )

    }

    // This is null when an exception was caught, so that path ends with the error emitted above.
    result?.let { collector.emit(it) }

}
