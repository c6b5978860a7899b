/*
 * Starts a DCO submit by opening a child trace span under the current context's span and storing
 * it in traceRef for later use. It then publishes a DcoSubmitState built from the resource's data
 * state into the charge info state.
 */
package app.claims2

import app.checkout3.DcoSubmitState
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.screen.compose.DataStateHolder
import app.support.DebugLog
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import text.TextUtil
import tracing.TraceContext

/**
 * DCO 送信リクエストのトレースを開始し、送信状態を読み込み中として更新する。
 */
class DcoSubmitTraceLambda(
    private val traceRef: Ref.ObjectRef<TraceSpan?>,
    private val resource: Resource<out DataStateHolder>,
    private val viewModel: WelviNixPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        val context = TraceContext.currentContext()
        val span = context?.let { base ->
            val tag = TraceContext.TAG
            DebugLog.error(tag, TextUtil.concat("Parent Trace = ", base.span, tag, "Trace Item With Parent = ", "DCO Submit Request"))
            base.span?.let { parent ->
                // トレースが無効、または親が空のスパンなら子スパンは作らない
                if (TraceConfig.enabled.get() && parent !is NoopTraceSpan) {
                    TraceFactory.create("DCO Submit Request", parent)
                } else {
                    NoopTraceSpan.INSTANCE
                }
            }
        }
        // The span is null when there is no current context or the context has no span, and
        // otherwise a real child span or NoopTraceSpan.INSTANCE.
        traceRef.element = span

        val dcoSubmitState = DcoSubmitState()
        val dataState = resource.data
        dcoSubmitState.applyDataState(dataState.dataState)
        // Only the data field of the current charge info state is replaced, and its other fields
        // are kept.
        viewModel.chargeInfoState.value = viewModel.chargeInfoStateRef.value.copy(data = dcoSubmitState)
    }


}
