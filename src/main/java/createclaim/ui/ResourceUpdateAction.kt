package createclaim.ui

import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import locationdetails.LocationDetailsState
import selrirel.CompleteGetLocationDetailsState
import selrirel.presentation.SelriRelViewModel
import tracing.TraceContext

/**
 * The alternate location home's loading handler of a location details request (the callers'
 * kind 2): [first] is the request's trace holder, [second] the loading Resource and [third] the
 * view model. It starts the request's trace under the journey's and publishes the loading state.
 */
class ResourceUpdateAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val trace = first as Ref.ObjectRef<TraceSpan?>
        val resource = second as Resource<*>
        val viewModel = third as SelriRelViewModel
        val parent = TraceContext.current()?.span
        trace.element = when {
            parent == null -> null
            TraceConfig.enabled.get() && parent !is NoopTraceSpan -> TraceFactory.enterAction("Get Alternate Location Details Request", parent)
            else -> NoopTraceSpan.INSTANCE
        }
        val state = CompleteGetLocationDetailsState(0)
        state.updateDataState((resource.data as LocationDetailsState).dataState)
        viewModel.deliveryOptionsMutableState.value = viewModel.deliveryOptionsState.value.copy(state)
    }
}
