/*
 * Runs one store search for a position and query. It picks a filter type from the source screen,
 * publishes the position and the selected filters, and feeds the search results to
 * StoreLocatorResultCollector. After the search flow completes it copies the filter options and
 * updates the distance check on the main dispatcher. Any exception, including a malformed
 * coordinate string, is caught.
 */
package app.melronix.viewmodel

import app.nav.Logger2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreLocatorSearch(
    private val viewModel: StoreLocatorViewModel,
    private val source: String,
    private val latitude: String?,
    private val longitude: String?,
    private val query: String
) {
    suspend fun executeSearch() {
        try {
            // Only one fixed source string selects the services filter; every other source uses
            // the location-type filter.
            val locationTypeFilter =
                if (source == "FROM_UPS_STORE_LOCATOR") {
                    FilterType.SERVICES_TYPE_FILTER
                } else {
                    FilterType.LOCATION_TYPE_FILTER
                }
            // A null coordinate becomes 0.0 here, but searchStores and updateDistanceCheck still
            // receive the raw null.
            val latLng =
                LatLng(
                    latitude?.toDouble() ?: 0.0,
                    longitude?.toDouble() ?: 0.0
                )
            viewModel.userLatLngFlow.tryEmit(latLng)
            val serviceFilters =
                viewModel.collectSelectedFilters(
                    locationTypeFilter
                )

            viewModel.searchResultsFlow.tryEmit(serviceFilters)

            // For example, selected filters A and B become "A,B"; no filters give an empty string.
            val result =
                serviceFilters.joinToString(
                    separator = ","
                )
            viewModel.storeLocatorUseCase
                .searchStores(
                    latitude = latitude,
                    longitude = longitude,
                    pageQuery = query,
                    serviceName = result,
                    fromScreenName = source,
                    locationType = locationTypeFilter
                ).collect(
                    StoreLocatorResultCollector(
                        viewModel
                    )
                )

            // selectedServicesFlow now refers to the same flow object as filterOptionsFlow, while
            // dropLocationsFlow only receives its current value.
            viewModel.selectedServicesFlow = viewModel.filterOptionsFlow
            viewModel.dropLocationsFlow.value = viewModel.filterOptionsFlow.value

            withContext(Dispatchers.Main) {
                viewModel.updateDistanceCheck(
                    latitude?.toDouble(),
                    longitude?.toDouble()
                )
            }
        } catch (ex: Exception) {
            ex.message
            // The exception is logged only when its localized message is non-null.
            ex.localizedMessage?.let { Logger2.d(it, ex) }
        }
    }
}
