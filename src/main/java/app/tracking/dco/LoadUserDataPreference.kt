/*
 * Copies the stored user data preference into the view model's state.
 */
package app.tracking.dco

class LoadUserDataPreference(
    private val viewModel: TrackingDetailsViewModel
) {
    suspend operator fun invoke() {
        viewModel._userDataPreference.value = viewModel.repository.getUserDataPreference()
    }
}
