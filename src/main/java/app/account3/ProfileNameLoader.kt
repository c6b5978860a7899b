package app.account3

/**
 * Reads the stored user data and writes its profileName into the value of getDcoEligibleCount.
 */
internal class ProfileNameLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        val profileData = viewModel.repository.getUserDataPreference()
        viewModel.getDcoEligibleCount.value = profileData.profileName
    }
}
