package app.pickup2

/**
 * Fetches locations around the given point without filtering or merging results.
 */
class NearbyLocationsLoader(
    private val viewModel: PickUpUpsLocationViewModel,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend fun execute() {
        viewModel.fetchUpsLocations(latitude = latitude, longitude = longitude)
            .collect(ResourceStateCollector(viewModel))
    }
}
