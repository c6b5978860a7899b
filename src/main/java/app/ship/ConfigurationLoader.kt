package app.ship

internal class ConfigurationLoader(
    private val viewModel: StartupViewModel
) {
    /**
     * The saved user data and the stored configuration are read into the state.
     */
    suspend fun load() {
        viewModel.userDataMutableState.value =
            viewModel.appDataPrefUtil.fetchUserDataPreference()
        viewModel.configuration =
            viewModel.appDataPrefUtil.fetchConfiguration()
    }
}
