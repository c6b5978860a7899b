/*
 * Executes the save use case with the given request and routes each emitted Resource by its data
 * state to a loading, success or error callback. Each emission gets a fresh ref shared by the
 * three callbacks; on error, ErrorReportAction reads the span from it.
 */
package app.delivery3

import address.ui.ResourceResultAction
import app.core.SaveObbeDorResultState
import app.screen.compose.DataStateHandler
import app.spa.SpaResultAction
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorRequest
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref

internal class SaveObbeDorCoroutine(
    private val viewModel: DeliveryLocationViewModel,
    private val request: SaveObbeDorRequest,
) {
    suspend fun saveObbeDor() {
        viewModel.saveObbeDorUseCase.execute(request).collect(SaveResultCollector(viewModel))
    }

    private class SaveResultCollector(
        private val viewModel: DeliveryLocationViewModel,
    ) : kotlinx.coroutines.flow.FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            // An emission with null data or a null data state reaches no callback.
            val ref = Ref.ObjectRef<Any?>()
            (value.data as SaveObbeDorResultState?)?.dataState?.let { dataState ->
                DataStateHandler.handle(
                    dataState,
                    onLoading = SpaResultAction(1, ref, viewModel),
                    onSuccess = ResourceResultAction(viewModel, value, ref, 2),
                    onError = ErrorReportAction(value, viewModel, ref),)
            }
        }
    }
}
