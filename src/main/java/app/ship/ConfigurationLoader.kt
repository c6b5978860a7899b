package app.ship

internal class ConfigurationLoader(
    private val viewModel: StartupViewModel
) {
    /**
     * User data is read before the stored configuration.
     */
    suspend fun load() {
        viewModel.userDataMutableState.value =
            viewModel.appDataPrefUtil.fetchUserDataPreference()
        viewModel.configuration =
            viewModel.appDataPrefUtil.fetchConfiguration()
    }
}
