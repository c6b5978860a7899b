/*
 * Disposable-effect body that opens a trace span for the deliver-to-another-address screen under
 * the current parent span. It returns a result that finishes that span on dispose. A child span is
 * created only when tracing is enabled and the parent is not a NoopTraceSpan; otherwise the noop
 * instance is used.
 */
package app.changedelivery2

import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.support.Logger2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import tracing.TraceContext

class TraceDisposableEffect : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val holder = TraceContext.holder.current()
        // With no current holder, or a holder whose span is null, trace stays null and no span is
        // created.
        val trace = holder?.let {
            Logger2.logError(
                TraceContext.tag,
                "Parent Trace = ${holder.span}${TraceContext.tag}Trace Item With Parent = Deliver to Another Address Screen"
            )

            holder.span?.let { parent ->
                if (TraceConfig.enabled.get() && parent !is NoopTraceSpan) {
                    TraceFactory.createChild("Deliver to Another Address Screen", parent)
                } else {
                    NoopTraceSpan.INSTANCE
                }
            }
        }

        return TraceDisposeCallback(trace)
    }
}
