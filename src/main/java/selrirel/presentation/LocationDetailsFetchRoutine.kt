/*
 * Fetches location details for one request and passes each emitted result to DataStateHandler. run
 * collects the use case's flow with a private collector. For every emission, the collector logs it
 * under the active trace context's composite key. It then drops the emission if it has no data or
 * no data state. Otherwise it hands the state to DataStateHandler with three handlers built from
 * the view model, the resource and one span ref kept for the collector's lifetime.
 */
package selrirel.presentation

import app.delivery3.LocationDetailsHandler
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest
import com.galberio.mobile.android.util.Resource
import createclaim.ui.SelriRelLambda
import createclaim.ui.ResourceUpdateAction
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import locationdetails.LocationDetailsState
import locationservice.LocationDetailsApi
import tracing.TraceContext
import app.nav.TraceSpan

class LocationDetailsFetchRoutine(
    private val viewModel: SelriRelViewModel,
    private val request: GetLocationDetailsRequest
) {

    /**
     * Suspends until the use case's flow completes, so it must run inside a coroutine.
     */
    suspend fun run() {
        viewModel.getLocationDetailsUseCase
            .fetchLocationDetails(request)
            .collect(LocationDetailsCollector(viewModel))
    }

    private class LocationDetailsCollector(
        private val viewModel: SelriRelViewModel
    ) : FlowCollector<Any?> {

        // One ref for all emissions, shared by the success, failure and parse handlers, so the
        // span set while loading reaches the later handlers.
        private val ref = Ref.ObjectRef<TraceSpan?>()

        override suspend fun emit(value: Any?) {
            // An emission that is not a Resource throws ClassCastException; the type argument
            // itself is not checked.
            val resource = value as Resource<LocationDetailsState>

            TraceContext.log(
                tag = "Flow: Get ADL Details",
                compositeKey = TraceContext.active()?.compositeKey,
            )

            val state = resource.data ?: return

            DataStateHandler.handle(
                state.dataState ?: return,
                ResourceUpdateAction(ref, resource, viewModel, 2),
                LocationDetailsHandler(viewModel, resource, ref),
                SelriRelLambda(viewModel, ref, resource, 1)
            )
        }
    }
}
