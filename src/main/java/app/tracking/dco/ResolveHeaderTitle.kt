/*
 * Recomputes errorMessage from the nickname, then the country, then the carrier. Unlike
 * RefreshTrackingItem, ifEmpty keeps whitespace-only values.
 */
package app.tracking.dco

class ResolveHeaderTitle(
    private val viewModel: TrackingDetailsViewModel
) {
    suspend operator fun invoke() {
        val repo = viewModel.repository
        viewModel.errorMessage.value = viewModel.selectedTrackingNumber.ifEmpty {
            repo.getTrackingCountry().ifEmpty { repo.getTrackingCarrier() }
        }
    }
}
