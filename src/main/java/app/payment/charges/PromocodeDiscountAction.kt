/*
 * Three actions share one class, chosen by kind on each invoke: 0 launches the
 * tracking-number-copy analytics event, 1 turns a SurePost upgrade charge response into a
 * successful state resource, and any other kind publishes a failed promocode discount and reports
 * it under a trace span. first and second hold that kind's inputs and are cast unchecked, so a
 * mismatched pair throws ClassCastException.
 */
package app.payment.charges

import app.screen.compose.DataState
import app.labelpage.GuestLabelCreatedPageUserState
import promo.PromoDiscountData
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import reporting.ErrorReporter
import app.payment.cards2.SavedCardListViewModel
import tracing.TraceContext
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeResponse
import com.galberio.mobile.android.util.Resource
import events.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import preferences.upgrade.SurePostUpgradeChargeState
import promo.PromoUiState
import text.StringJoiner as StringConcat
import tracking.EventTracker
import app.support.Logger2
import util.parseDigits
import java.util.Locale

internal class PromocodeDiscountAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any?
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val coroutineScope = first as CoroutineScope
            val viewModel = second as GuestLabelCreatedPageUserState
            // The event is sent in a new coroutine, so invoke returns Unit before tracking has
            // finished.
            coroutineScope.launch {
                EventTracker.track(
                    AnalyticsEvent.E10_2_25_32_FWS_GUEST_CONFIRMATION_TRACKING_COPY,
                    viewModel.userDataPreference
                )
            }
            Unit
        }
        1 -> {
            val resource = first as Resource<SurePostUpgradeChargeResponse>
            val previousState = second as Resource<*>
            // The state is built from the response data and marked SUCCESS with that data as its
            // response; the result keeps the previous resource's responseCode.
            val state = SurePostUpgradeChargeState(resource.data)
            val data = resource.data
            state.dataState = DataState.SUCCESS
            state.response = data
            Resource
                .Success(
                    previousState.responseCode,
                    state
                )
        }
        else -> {
            val viewModel = first as SavedCardListViewModel
            val resource = second as Resource<PromoDiscountData>
            // The card list is emptied before the new promo state is published.
            viewModel.mergeCardItems(emptyList())
            // Only message, dataState and errorCode are copied; errorCode here comes from the
            // resource itself, while the span below reads the one inside the data.
            val data = PromoDiscountData(0)
            data.message = (resource.data as PromoDiscountData).message
            data.dataState = (resource.data as PromoDiscountData).dataState
            data.errorCode = resource.errorCode

            viewModel.promoState.value = PromoUiState(data)

            // Child trace span under the current parent trace, if one is active
            var span: TraceSpan? = null
            // Without an active trace context no span exists, so the fail, report and end steps
            // below are all skipped.
            val traceContext = TraceContext.AnalyticsLoggerHolder.current()
            if (traceContext != null) {
                val tag = TraceContext.TAG
                Logger2.e(
                    tag,
                    StringConcat.concat(
                        "Parent Trace = ",
                        traceContext.span,
                        tag,
                        "Trace Item With Parent = ",
                        "Promocode Discount Request"
                    )
                )
                val parentSpan = traceContext.span
                if (parentSpan != null) {
                    // A real child span is made only when tracing is enabled and the parent is not
                    // a no-op; otherwise the shared NoopTraceSpan is used.
                    span = if (TraceConfig.enabled.get() && parentSpan !is NoopTraceSpan) {
                        TraceFactory.create("Promocode Discount Request", parentSpan)
                    } else {
                        NoopTraceSpan.INSTANCE
                    }
                }
            }

            if (span != null) {
                val errorCode = (resource.data as PromoDiscountData).errorCode
                // A null error code fails the span with -1.
                span.fail(errorCode?.parseDigits() ?: -1, "Promocode Discount Error")
            }
            if (span != null) {
                // A null or empty message is reported as FAILED.
                var errorMessage = (resource.data as PromoDiscountData).message ?: ""
                if (errorMessage.isEmpty()) {
                    errorMessage = "failed".uppercase(Locale.ROOT)
                }
                ErrorReporter.report(
                    span,
                    errorMessage,
                    "Promocode Discount Error"
                )
            }
            // Ended only after it has been failed and reported.
            span?.end()
            Unit
        }
    }
}
