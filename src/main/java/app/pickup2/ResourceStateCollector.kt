/*
 * Forwards every emitted resource to the view model's location update, casting it unchecked to a
 * resource of pickup location data.
 */
package app.pickup2

import app.pickup4.PickUpUPSLocationData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceStateCollector(
    private val viewModel: PickUpUpsLocationViewModel
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        @Suppress("UNCHECKED_CAST")
        viewModel.updateUPSLocations(value as Resource<PickUpUPSLocationData>)
    }
}
