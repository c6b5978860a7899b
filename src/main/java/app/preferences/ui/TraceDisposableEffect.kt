/*
 * Variant 1 reads the current trace context and passes a message naming its parent trace to
 * Logger2.e. When tracing is enabled and the parent is not a no-op span, it starts a child span
 * named "All Box Package Screen" under that parent. Otherwise it uses the no-op span. The span
 * goes into a PackageDisposeCallback; other variants return Unit.
 */
package app.preferences.ui

import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import tracing.TraceContext
import app.ship.ui.PackageDisposeCallback
import app.support.Logger2

private class TraceDisposableEffect(private val variant: Int) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        when (variant) {
            1 -> {
                val traceContext = TraceContext.current()
                // The span stays null when there is no current context or the context has no
                // parent, and the callback then receives null.
                var span: TraceSpan? = null
                traceContext?.let { traceItem ->
                    Logger2.e(
                        TraceContext.TAG,
                        StringBuilder().append("Parent Trace = ")
                            .append(traceItem.parentTrace)
                            .append(TraceContext.TAG)
                            .append("Trace Item With Parent = ")
                            .append("All Box Package Screen")
                            .toString()
                    )
                    // A real child span needs both the enabled flag and a non-no-op parent; if
                    // either is missing, NoopTraceSpan.INSTANCE is used.
                    traceItem.parentTrace?.let { parent ->
                        span = if (TraceConfig.enabled.get() && parent !is NoopTraceSpan) {
                            TraceFactory.startChildSpan(
                                "All Box Package Screen",
                                parent
                            )
                        } else {
                            NoopTraceSpan.INSTANCE
                        }
                    }
                }
                return PackageDisposeCallback(span)
            }

            else -> return Unit
        }
    }
}
