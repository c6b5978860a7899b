package user.profile

class UserPreferenceLoader(private val viewModel: ProfileEditViewModel) {

    suspend operator fun invoke() {
        // Stores the repository's current user preference in the view model's userDataPreference
        // state.
        viewModel.userDataPreference.value = viewModel.repository.getUserDataPreference()

    }
}
