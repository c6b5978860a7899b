/*
 * Collects the view model's pickup-location flow for a point, passing each result to
 * ResourceStateCollector.
 */
package app.pickup2

class NearbyLocationsLoader(
    private val viewModel: PickUpUpsLocationViewModel,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend fun execute() {
        viewModel.getPickUpUpsLocations(lat = latitude, lng = longitude)
            .collect(ResourceStateCollector(viewModel))
    }
}
