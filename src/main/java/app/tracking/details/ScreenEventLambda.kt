/*
 * Runs one of three callbacks selected by kind. Kind 0 moves a CameraPositionState to a fixed
 * target at zoom 3 with no tilt or bearing. Kind 1 turns on testTagsAsResourceId for a semantics
 * receiver. Any other kind runs as a DisposableEffect body for the Leave with Neighbor screen: it
 * may open a trace span under the current TraceContext, records a selection on the current trace,
 * and returns a TraceEndCallback holding that span.
 */
package app.tracking.details

import address.ViewTextHelperKt.logAndConcat
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.account4.TraceEndCallback
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.nav.Logger2 as Tracer
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import app.support.Logger2
import androidx.compose.ui.semantics.testTagsAsResourceId
import tracing.TraceContext

class ScreenEventLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = p1 as CameraPositionState
                receiver.position = CameraPosition(LatLng(41.80922009999996, -146.2746114), 3F, 0F, 0F)
                return Unit
            }
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.testTagsAsResourceId = true
                return Unit
            }
            else -> {
                p1 as DisposableEffectScope
                val parentTraceStack = TraceContext.Companion
                val parentTrace = parentTraceStack.current()
                // The span stays null when there is no current trace or its span is null, and
                // TraceEndCallback then receives null.
                var traceSpan: TraceSpan? = null
                if (parentTrace != null) {
                    val tag = TraceContext.TAG
                    Logger2.logTagged(
                        tag,
                        logAndConcat("Parent Trace = ", parentTrace.span, tag, "Trace Item With Parent = ", "Leave with Neighbor Screen")
                    )
                    val span = parentTrace.span
                    if (span != null) {
                        val tracerName = Tracer.name
                        // Child span only when tracing is enabled and the parent is a real span
                        traceSpan = if (TraceConfig.enabled.get() && span !is NoopTraceSpan) {
                            TraceFactory.startChild("Leave with Neighbor Screen", span)
                        } else {
                            NoopTraceSpan.INSTANCE
                        }
                    }
                }
                // The current trace is read again from TraceContext instead of reusing
                // parentTrace, so the record goes to whatever trace is current at this point. When
                // there is none, nothing is recorded.
                val currentTrace = parentTraceStack.current()
                if (currentTrace != null) {
                    currentTrace.record("Leave with Neighbor Selected")
                }
                return TraceEndCallback(traceSpan)
            }
        }
    }
}
