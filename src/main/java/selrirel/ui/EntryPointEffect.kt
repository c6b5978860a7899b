/*
 * Picks the tracing done while the locations list is on screen, as the body of a Compose
 * disposable effect, and returns the cleanup to run when that effect leaves. For the ADL entry
 * point it logs the current parent trace and opens a child span named for the list screen under
 * that parent, which ParentTraceDisposable later completes. Any other entry point starts a fresh
 * trace and stores it in HoldErrorReporter.listTrace, and HoldRedirectTraceDisposable ends that
 * trace on dispose.
 */
package selrirel.ui

import selrirel.SelriRelDetailsState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.hold.HoldErrorReporter
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.nav.TraceSpans
import app.support.Logger2 as Logger
import tracing.TraceContext
import app.util.LogMessages
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import o1.E_2

internal class EntryPointEffect(private val viewModel: SelriRelDetailsState) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return if (viewModel.entryPoint === EntryPoint.ADL) {
            val traceContext = TraceContext.getInstance()
            // Stays null when there is no trace context or no parent trace, and
            // ParentTraceDisposable then receives that null.
            var span: TraceSpan? = null
            if (traceContext != null) {
                val tag = TraceContext.TAG
                Logger.log(
                    tag,
                    LogMessages.build(
                        "Parent Trace = ",
                        traceContext.parentTrace,
                        tag,
                        "Trace Item With Parent = ",
                        "Alternate Delivery Locations List Screen"
                    )
                )
                val parent = traceContext.parentTrace
                if (parent != null) {
                    // Child traces are only created while tracing is enabled and the parent is a real span
                    span = if (TraceConfig.enabled.get() && parent !is NoopTraceSpan) {
                        TraceSpans.startChild("Alternate Delivery Locations List Screen", parent)
                    } else {
                        // Disabled tracing or a no-op parent gives the shared no-op span rather
                        // than null.
                        NoopTraceSpan.INSTANCE
                    }
                }
            }
            ParentTraceDisposable(span)
        } else {
            HoldErrorReporter.listTrace = TraceFactory.start("Delivery Hold Redirect Locations List Screen")
            HoldRedirectTraceDisposable()
        }
    }
}

internal class TextSemantics(private val text: String) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Passes the stored text and the receiver on to E_2.i unchanged.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        E_2.i(text, receiver)
    }
}
