/*
 * Copies the stored profile name into the view model's instructionsText value.
 */
package app.tracking.dco

class ProfileNameLoader(private val viewModel: TrackingDetailsViewModel) {
    suspend fun load() {
        viewModel.instructionsText.value = viewModel.repository.getUserDataPreference().profileName
    }
}
