/*
 * Runs the enrollment fetch for one package and location pin, and routes each emitted Resource by
 * its data state to a loading, success or error callback. The query comes from the view model's
 * locationQuery at call time, which EnrollmentNumberCoroutine fills, so that load must finish
 * first for the query to be set.
 */
package app.delivery3

import app.core.SaveObbeDorSuccessState
import app.screen.compose.DataStateHandler
import app.spa.ImsCookieSuccessHandler
import com.galberio.mobile.android.util.Resource
import createclaim.ui.ClaimEffectTask
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FetchDetailsCoroutine(
    private val viewModel: DeliveryLocationViewModel,
    private val packageId: String,
    private val locationPin: String,
) {
    suspend fun fetchDetails() {
        viewModel.removeDalleNorUseCase.fetchEnrollment(viewModel.locationQuery, packageId, locationPin)
            .collect(DetailsCollector(viewModel))
    }

    private class DetailsCollector(
        private val viewModel: DeliveryLocationViewModel,
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            // Each emission gets its own ref, shared by the three callbacks; an emission with null
            // data or a null data state triggers none of them.
            val ref = Ref.ObjectRef<Any?>()
            (value.data as SaveObbeDorSuccessState?)?.dataState?.let { dataState ->
                DataStateHandler.handle(
                    dataState,
                    onLoading = ImsCookieSuccessHandler(1, ref, viewModel),
                    onSuccess = ResultHandlerAction(viewModel, value, ref, 0),
                    onError = ClaimEffectTask(viewModel, ref, value, 1),)
            }
        }
    }
}
