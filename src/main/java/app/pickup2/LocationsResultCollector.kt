/*
 * Receives each fetch result and hands it to the view model. On success, it also appends the view
 * model's filtered locations to the list it shares with GalbeRoLoader.
 */
package app.pickup2

import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.UPSLocationResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class LocationsResultCollector(
    private val viewModel: PickUpUpsLocationViewModel,
    private val mergedFindLocationsList: ArrayList<UPSLocationResponse>,
    private val mypLocationIds: List<String>,
    private val userPreferredLocationNames: Array<String>?,
    private val userPreferredLocationTypes: Array<String>?
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        viewModel.handleLocationsResult(value)
        // Loading and error results add nothing, but each success appends, so repeated successes
        // can add the same location more than once before GalbeRoLoader removes duplicates.
        if (value is Resource.Success<*>) {
            val filtered = viewModel.filterLocations(
                mypLocationIds,
                userPreferredLocationNames,
                userPreferredLocationTypes
            )
            mergedFindLocationsList.addAll(filtered)
        }
    }
}
