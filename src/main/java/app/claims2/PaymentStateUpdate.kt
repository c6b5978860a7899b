/*
 * One callable class does two unrelated jobs, chosen by kind, and casts its two untyped arguments
 * to what that branch expects. Kind 0 writes a failed payment-method response into the view
 * model's payment method state, then records the failure on a tracing span and with the error
 * reporter. Any other kind returns a filtered claim list. Callers must pass arguments of the
 * matching types, because a wrong type fails the cast at run time, and for kind 0 the resource
 * data must be non-null.
 */
package app.claims2

import androidx.compose.runtime.MutableState
import app.checkout3.ContactFormState
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import reporting.ErrorReporter
import app.support.Logger2
import app.support.parseDigits
import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.claims.details.model.Claim
import com.galberio.mobile.android.util.Resource
import paymentmethods.PaymentMethodsResponse
import tracing.TraceContext
import java.util.Locale

/**
 * Shared action: kind 0 reports a failed Payment Method Request,
 * any other kind filters the claims by the search query.
 */
class PaymentStateUpdate(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = first as PaymentCheckoutViewModel
                val resource = second as Resource<PaymentMethodsResponse>
                // The new state starts from ContactFormState(0) and takes its message, data state
                // and error code from the response, so the copied payment method state carries
                // this failure.
                val state: BaseState = ContactFormState(0)
                state.message = (resource.data as PaymentMethodsResponse).message
                state.updateDataState((resource.data as PaymentMethodsResponse).dataState)
                state.errorCode = resource.errorCode
                // The current value is read through paymentMethodState, and the copy is written
                // through mutablePaymentMethodState.
                viewModel.mutablePaymentMethodState.value = viewModel.paymentMethodState.value.copy(state)

                // Child trace of the current parent, or the no-op span when tracing is off
                val traceContext = TraceContext.current()
                var span: TraceSpan? = null
                if (traceContext != null) {
                    val tag = TraceContext.TAG
                    Logger2.log(tag, "Parent Trace = ${traceContext.parentSpan}")
                    Logger2.log(tag, "Trace Item With Parent = Payment Method Request")
                    val parent = traceContext.parentSpan
                    if (parent != null) {
                        // The span stays null when there is no trace context or no parent, and
                        // then nothing below is reported. With a parent, the span is a real child
                        // only when tracing is enabled and the parent is not the no-op span.
                        span = if (TraceConfig.enabled.get() && parent !is NoopTraceSpan) {
                            TraceFactory.startChild("Payment Method Request", parent)
                        } else {
                            NoopTraceSpan.INSTANCE
                        }
                    }
                }
                span?.setError(
                    safeErrorCodeForPaymentMethodRequest((resource.data as PaymentMethodsResponse).errorCode),
                    "Payment Method Request Error"
                )
                if (span != null) {
                    var message = (resource.data as PaymentMethodsResponse).message ?: ""
                    if (message.isEmpty()) {
                        // A null or empty message becomes "FAILED", so the report always carries
                        // non-empty text.
                        message = "failed".uppercase(Locale.ROOT)
                    }
                    ErrorReporter.report(span, message, "Payment Method Request Error")
                }
                // The span is ended only after its error and report have been recorded.
                span?.end()
                return Unit
            }
            else -> {
                var claims = first as List<Claim>
                val query = second as MutableState<String>
                // A blank query returns the list unchanged. Otherwise a claim stays if its
                // tracking number, claim number or detail status contains the query, ignoring
                // case. For example, the query "ab" keeps a claim with tracking number "XAB12".
                // Null fields never match.
                if (!query.value.isBlank()) {
                    claims = claims.filter { claim ->
                        claim.trackingNumber?.contains(query.value, ignoreCase = true) == true ||
                            claim.claimNumber?.contains(query.value, ignoreCase = true) == true ||
                            claim.claimDetailStatus?.contains(query.value, ignoreCase = true) == true
                    }
                }
                return claims
            }
        }
    }
}

/** Numeric error code for the trace, or -1 when it is missing or cannot be parsed. */
private fun safeErrorCodeForPaymentMethodRequest(errorCode: String?): Int =
    errorCode?.let { parseDigits(it) } ?: -1
