/*
 * Builds a merged list of pickup locations for a map point and writes it into the view model's
 * current pickup response. Online, it reapplies the preferred filters and collects fetched results
 * through LocationsResultCollector, which appends to the shared list. Offline, it filters what the
 * view model already holds.
 */
package app.pickup2

import com.google.android.gms.maps.model.LatLng
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.UPSLocationResponse

class GalbeRoLoader(
    private val isInternetServicePresent: Boolean,
    private val viewModel: PickUpUpsLocationViewModel,
    private val mypLocationIds: List<String>,
    private val userPreferredLocationIds: Array<String>,
    private val latLng: LatLng,
    private val mergedFindLocationsList: ArrayList<UPSLocationResponse>,
    private val userPreferredLocationNames: Array<String>?,
    private val userPreferredLocationTypes: Array<String>?
) {
    suspend fun execute() {
        if (isInternetServicePresent) {
            viewModel.refreshFilterSelection()

            // Only ids that also appear in the preferred-id array are selected, and each is passed
            // with its position in that array. For example, with ids ["a","c"] and preferred
            // ["c","b","a"], "a" is selected at index 2 and "c" at index 0.
            mypLocationIds.forEach { locationId ->
                if (userPreferredLocationIds.contains(locationId)) {
                    val preIndex = userPreferredLocationIds.indexOf(locationId)
                    viewModel.selectFilterByName(locationId, preIndex, true)
                }
            }

            viewModel.fetchUpsLocations(latitude = latLng.latitude, longitude = latLng.longitude)
                .collect(LocationsResultCollector(
                    viewModel,
                    mergedFindLocationsList,
                    mypLocationIds,
                    userPreferredLocationNames,
                    userPreferredLocationTypes
                ))
        } else {
            viewModel.refreshFilterSelection()
            val filteredLocations = viewModel.filterLocations(
                mypLocationIds,
                userPreferredLocationNames,
                userPreferredLocationTypes
            )
            mergedFindLocationsList.addAll(filteredLocations)
        }

        // Replace the response's locations with the merged list, keeping the first entry per location id
        viewModel.uiState.value.upsLocationResponse?.pickUpResponse?.let { incomingPickUpResponse ->
            val uniqueLocations = mergedFindLocationsList.distinctBy { it.locationId }
            // Nothing is written when the current state has no response or no pickup response, and
            // the de-duplicated list is copied into a new ArrayList.
            incomingPickUpResponse.upsLocations = ArrayList(uniqueLocations)
        }
    }
}
