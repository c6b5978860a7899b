/*
 * Copies the stored profile email into the view model's deliveryInstructions value.
 */
package app.tracking.dco

class ProfileEmailLoader(private val viewModel: TrackingDetailsViewModel) {
    suspend fun load() {
        viewModel.deliveryInstructions.value =
            viewModel.repository.getUserDataPreference().profileEmail
    }
}
