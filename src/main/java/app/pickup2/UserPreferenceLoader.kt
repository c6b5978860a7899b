/*
 * Reads map settings through the user-preference use case and publishes them as the map style.
 */
package app.pickup2

class UserPreferenceLoader(
    private val viewModel: PickUpUpsLocationViewModel
) {
    suspend fun execute() {
        val mapSettings = viewModel.userPreferenceUsecase.getUserPreferenceForSelectedDatePattern()
        viewModel.mapStyleOptions.value = mapSettings
    }
}
