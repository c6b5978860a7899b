/*
 * Serves two roles chosen by mode. Mode 0 is a DisposableEffect body that opens a child trace span
 * for the All Box Favourite screen and wraps it in a SpanDisposer. Any other mode is a reducer
 * that marks an AddressFormState to show its address-affected fields. The argument is cast to the
 * type its mode expects, so a mismatch throws ClassCastException.
 */
package app.ship.ui

import androidx.compose.runtime.DisposableEffectScope
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import app.support.Logger2
import text.LogText
import tracing.TraceContext
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan

class ScreenEffectReducer(private val mode: Int) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        when (mode) {
            0 -> {
                // Starts a child trace for the screen under the current parent trace
                param as DisposableEffectScope
                // Stays null when the holder returns no context or the context has no span; the
                // SpanDisposer then receives null.
                var traceSpan: TraceSpan? = null
                TraceContext.AnalyticsLoggerHolder.get()?.let { ctx ->
                    val logTag = TraceContext.logTag
                    Logger2.e(logTag, LogText.concat("Parent Trace = ", ctx.span, logTag, "Trace Item With Parent = ", "All Box Favourite Screen"))
                    // A real child span is started only when tracing is enabled and the parent is
                    // not a no-op span; otherwise the shared no-op instance is used.
                    traceSpan = ctx.span?.let { parent ->
                        if (TraceConfig.enabled.get() && parent !is NoopTraceSpan)
                            TraceFactory.startChildSpan("All Box Favourite Screen", parent)
                        else NoopTraceSpan.INSTANCE
                    } ?: traceSpan
                }
                return SpanDisposer(traceSpan)
            }
            else -> {
                // copy leaves the incoming state unchanged and returns a new one with only the
                // flag set to true.
                param as AddressFormState
                return param.copy(shouldShowTypeOfAddressAffectedFields = true)
            }
        }
    }
}
