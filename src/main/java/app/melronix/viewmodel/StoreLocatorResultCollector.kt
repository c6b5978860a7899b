/*
 * Routes each store-search resource to the view model's location handlers. Emissions with null
 * data or a null data state are ignored.
 */
package app.melronix.viewmodel

import app.screen.compose.handleState
import com.galberio.mobile.android.pelvavik.storelocatore.model.StoreLocatorModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorResultCollector(
    private val viewModel: StoreLocatorViewModel
) : FlowCollector<Resource<StoreLocatorModel>> {
    override suspend fun emit(resource: Resource<StoreLocatorModel>) {
        resource.data?.dataState?.let { dataState ->
            dataState.handleState(
                onSuccess = {
                    viewModel.handleLocationSuccess(resource)
                    viewModel.getUserLatitudeAndLongitude()
                },
                onError = {
                    viewModel.handleLocationError(resource)
                },
                onProgress = {
                    viewModel.handleLocationLoading(resource)
                }
            )
        }
    }
}
