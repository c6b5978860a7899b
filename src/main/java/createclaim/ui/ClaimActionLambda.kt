/*
 * Runs one of three no-argument actions chosen by kind, each using the single captured value cast
 * to the type that branch needs. Kind 0 tracks an analytics event and then sends a navigation
 * event. Kind 1 records a shipper account request failure as a trace error, an error report and a
 * log line. Any other kind clears a boolean state. A captured value that does not match its kind
 * fails with a ClassCastException at the cast.
 */
package createclaim.ui

import address.ViewTextHelperKt.logAndConcat
import androidx.compose.runtime.MutableState
import app.claims.tracking.ClaimsSubmissionAnalyticsUtil
import app.claims3.AnalyticsEvent
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.support.Logger2 as AppLogger
import reporting.ErrorReporter
import paymentmethods.PaymentMethodsResponse
import app.support.Logger2
import app.support.parseDigits
import tracing.TraceContext
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.util.Resource

class ClaimActionLambda(
    private val captured: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val onEvent = captured as (CreateClaimEvent) -> Unit
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_42_CLAIM_SUBMISSION_DAMAGED_STEP4_NO_PHOTOS_CTA, null, null)
                onEvent(CreateClaimEvent.NavigateToStep(ClaimStep.DamageDetails))
            }

            1 -> {
                val paymentMethodsResponse = captured as Resource<PaymentMethodsResponse>
                // A span is created only when the context holds a parent trace. Without one,
                // traceSpan stays null, every safe call below is skipped, and only the final log
                // line runs.
                val parentTrace = TraceContext.AnalyticsLoggerHolder.get()
                var traceSpan: TraceSpan? = null
                if (parentTrace != null) {
                    val traceItemTag = TraceContext.TAG
                    val parentTag = parentTrace.span
                    Logger2.error(
                        traceItemTag,
                        logAndConcat(
                            "Parent Trace = ",
                            parentTag,
                            traceItemTag,
                            "Trace Item With Parent = ",
                            "Shipper Account Request",
                        ),
                    )
                    // A parent holder whose span is null also leaves traceSpan null.
                    if (parentTag != null) {
                        val traceItemName = "Shipper Account Request"
                        // A no-op span is used when tracing is off or the parent is itself a no-op
                        traceSpan = if (TraceConfig.enabled.get() && parentTag !is NoopTraceSpan) {
                            TraceFactory.start(traceItemName, parentTag)
                        } else {
                            NoopTraceSpan.INSTANCE
                        }
                    }
                }

                // A missing response body or error code is recorded as -1.
                traceSpan?.recordError(
                    paymentMethodsResponse.data?.errorCode?.parseDigits() ?: -1,
                    "Shipper Account Request Error",
                )
                // The message falls back to "FAILED" when the response has no message or an empty
                // one, so a message of "" is reported as "FAILED".
                traceSpan?.let {
                    ErrorReporter.report(
                        it,
                        (paymentMethodsResponse.data?.message ?: "").takeIf { it.isNotEmpty() }
                            ?: "failed".uppercase(),
                        "Shipper Account Request Error",
                    )
                }
                // The span is ended last, after recordError and report have used it.
                traceSpan?.end()
                // Logged whether or not a span was created.
                AppLogger.log(
                    "Shipping Payment Methods API Failure-",
                    (paymentMethodsResponse.data?.message ?: "").takeIf { it.isNotEmpty() }
                        ?: "failed".uppercase(),
                )
            }

            else -> {
                (captured as MutableState<Boolean>).value = false
            }
        }
    }
}
