/*
 * Hands each Resource of ResourceData2 from the shared-session flow to DataStateHandler along with
 * three handlers bound to that response and the ShipmentViewModel.
 */
package app.raldedor

import app.state3.ResourceData2
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class UserCollector<T>(private val viewModel: ShipmentViewModel) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        
        // The cast is unchecked, so a non-Resource value throws ClassCastException; emissions
        // whose data or dataState is null produce no handlers and no call.
        val response= value as Resource<ResourceData2>

        val data = response.data
        data?.let {
            it.dataState?.let { dataState ->
                val dataStoreManager = DataStoreManager(0, response, viewModel)
                val countryCodeHelper = CountryCodeHelper(viewModel, response)
                val locationSections = LocationSections(viewModel, response)

                DataStateHandler.handle(
                    dataState,
                    dataStoreManager,
                    countryCodeHelper,
                    locationSections
                )

            }
        }
    }
}
