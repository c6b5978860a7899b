/*
 * Sets statusMessage to the stored profile name, or to the user name when that name is blank.
 */
package app.tracking.dco

class LoadProfileName(
    private val viewModel: TrackingDetailsViewModel
) {
    suspend operator fun invoke() {
        val userData = viewModel.repository.getUserDataPreference()
        val name = userData.profileName
        viewModel.statusMessage.value = if (name.isBlank()) userData.userName else name
    }
}
