/*
 * Fetches location details for one request through the view model's data source and hands each
 * emission to a collector. The collector reads the emission's dataState and lets withUpdate pick
 * which one of the view model's success, warning or error handlers to call.
 */
package app.delivery3

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest
import com.galberio.mobile.android.util.Resource
import datastate.withUpdate
import kotlinx.coroutines.flow.FlowCollector
import locationdetails.LocationDetailsState

class LocationDetailsLoader(private val viewModel: DeliveryLocationViewModel, private val request: GetLocationDetailsRequest) {

    suspend operator fun invoke() {
        viewModel.getLocationDetailsUseCase.fetchLocationDetails(request).collect(LocationDetailsCollector(viewModel))
    }

    class LocationDetailsCollector(private val viewModel: DeliveryLocationViewModel) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            // Shared between the three handlers below
            var locationDetails: LocationDetailsState? = null
            (value.data as LocationDetailsState?)?.dataState?.let {
                it.withUpdate(
                    { locationDetails = viewModel.onLocationDetailsSuccess(value, locationDetails) },
                    { locationDetails = viewModel.onLocationDetailsWarning(value, locationDetails) },
                    { locationDetails = viewModel.onLocationDetailsError(value, locationDetails) }
                )
            }
        }
    }
}
