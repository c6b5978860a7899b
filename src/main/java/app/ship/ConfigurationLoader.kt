package app.ship

import com.galberio.mobile.android.configuration.ConfigurationResponse

internal class ConfigurationLoader(
    private val viewModel: StartupViewModel
) {
    /**
     * User data is read before the store is cleared, so the saved preference survives into the
     * state.
     */
    suspend fun load() {
        viewModel.userDataMutableState.value =
            viewModel.appDataPrefUtil.fetchUserDataPreference()
        viewModel.configuration =
            viewModel.appDataPrefUtil.clearStore() as? ConfigurationResponse
    }
}
