/*
 * Fetches locations through the view model's use case and dispatches each emitted Resource by its
 * dataState to the parent-trace, success or error handler. Each invoke creates its own collector,
 * so the shared span holder is fresh for each run and carried across that run's emissions.
 */
package elnozo

import app.nav.TraceSpan
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsRequest
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataStateHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import locationdetails.LocationsState

class LoadLocationsLambda(
    private val viewModel: SelriRelViewModel,
    private val request: GetLocationsRequest,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.getLocationsUseCase.fetchLocations(request)
            .collect(LocationsCollector(viewModel))
    }

    private class LocationsCollector(
        private val viewModel: SelriRelViewModel,
    ) : FlowCollector<Resource<LocationsState>> {
        // Holder shared by the three state handlers of every emission, so the loading span
        // reaches the later success or error handler
        private val sharedState = Ref.ObjectRef<TraceSpan?>()

        override suspend fun emit(value: Resource<LocationsState>) {
            // A Resource with null data or a null dataState is ignored, and nothing is dispatched
            // for it.
            val dataState = value.data?.dataState ?: return

            // New handler instances wrap each emission and the same holder.
            DataStateHandler.handle(
                dataState,
                ParentTraceLocationsLambda(value, sharedState, viewModel),
                LocationsSuccessHandler(value, sharedState, viewModel),
                LocationsErrorHandler(value, sharedState, viewModel),)
        }
    }
}
