/*
 * Loading callback for the location-details request. It logs the parent span and stores a child
 * span, or the no-op span, in the shared ref for the later success and error callbacks. It then
 * publishes the loading data state into obbeDorState.
 */
package app.delivery3

import address.ViewTextHelperKt.logAndConcat
import selrirel.CompleteGetLocationDetailsState
import selrirel.async.StateHolder
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.support.Logger2
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import locationdetails.LocationDetailsState
import tracing.TraceContext

internal class LocationDetailsRefreshAction(private val resource: Resource<*>, private val viewModel: DeliveryLocationViewModel, private val ref: Ref.ObjectRef<Any?>) : () -> Unit {
    override fun invoke() {
        // If no trace context is current or it has no span, this whole expression is null, so
        // ref.element becomes null and later callbacks see no span.
        TraceContext.current()?.let { traceContext ->
            Logger2.logError(TraceContext.TAG, logAndConcat("Parent Trace = ", traceContext.span, TraceContext.TAG, "Trace Item With Parent = ", "Get Alternate Location Details Request"))
            // Child trace under the current parent span, or the no-op span when tracing is off
            traceContext.span?.let { span ->
                if (TraceConfig.enabled.get() && span !is NoopTraceSpan) TraceFactory.createChildSpan("Get Alternate Location Details Request", span)
                else NoopTraceSpan.INSTANCE
            }
        }.also { ref.element = it }
        // This runs whether or not a trace context exists.
        viewModel.obbeDorState.value = StateHolder(CompleteGetLocationDetailsState().also { it.dataState = (resource.data as LocationDetailsState).dataState })
    }
}
