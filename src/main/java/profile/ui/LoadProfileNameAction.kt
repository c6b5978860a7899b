/*
 * Copies the stored preference's profile name into the view model's observable name state.
 */
package profile.ui

class LoadProfileNameAction(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.apply {
           val userDataPreferences = repository.getUserDataPreference()
            profileName.value =  userDataPreferences.profileName
        }
    }

}
