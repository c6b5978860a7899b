/*
 * Starts a child tracing span for the Preferences Driver Instructions screen and hands it to a
 * SessionClearCallback. With no TraceManager instance or no parent span, the callback gets null;
 * if tracing is disabled or the parent is a NoOpSpan, it gets NoOpSpan.
 */
package app.brineren

import androidx.compose.runtime.DisposableEffectScope
import trace.TraceManager
import tracing.NoOpSpan
import tracing.Span
import tracing.Tracer
import tracing.TracingConfig
import app.support.Logger2 as AppLogger

class ScreenTraceEffect : Function1<DisposableEffectScope, SessionClearCallback> {

    override fun invoke(p1: DisposableEffectScope): SessionClearCallback {
        val currentRoot = TraceManager.getInstance()
        var spanToAttach: Span? = null
        if (currentRoot != null) {
            val tag = TraceManager.TAG
            // The parent span and screen name are logged whenever an instance exists, even when no
            // child span follows.
            AppLogger.log(
                tag,
                "Parent Trace = " + currentRoot.parentSpan + tag +
                        "Trace Item With Parent = " + "Preferences Driver Instructions Screen"
            )
            val parent = currentRoot.parentSpan
            if (parent != null) {
                spanToAttach = if (TracingConfig.enabled.get() && parent !is NoOpSpan) {
                    Tracer.startChild("Preferences Driver Instructions Screen", parent)
                } else {
                    NoOpSpan
                }
            }
        }
        return SessionClearCallback(spanToAttach)
    }
}
