package app.fws.ship

private class StateLoader(private val viewModel: LabelDownloadViewModel) {

    suspend fun load() {
        // Suspends until user data is loaded, then replaces the whole preference state value.
        viewModel.userPreferenceState.value = viewModel.getUserDataUseCase.loadUserData()
    }
}
