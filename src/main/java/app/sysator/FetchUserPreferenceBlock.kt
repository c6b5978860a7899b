package app.sysator

class FetchUserPreferenceBlock(
    private val viewModel: PreferenceViewModel
) {
    /**
     * When no stored user preference exists, neither field is changed.
     */
    suspend fun run() {
        viewModel.appDataPrefUtil.fetchUserDataPreference()
            ?.let { userPreference ->
                viewModel.userPreference.value = userPreference
                viewModel.pinValue.value = userPreference.enrollmentNumber
            }
    }
}
