package app.changedelivery

// Load user data preference from repository
class LoadUserPreference(private val viewModel: ChangeDeliveryViewModel) {
    suspend fun execute() {
        val userData = viewModel.repository.getUserDataPreference()
        // Replaces the whole preference value, which notifies observers even when the data is
        // unchanged.
        viewModel.userPreferences.value = userData
    }
}
