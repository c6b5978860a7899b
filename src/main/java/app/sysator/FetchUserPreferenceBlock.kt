/*
 * Reads the stored user preference and, only when one is returned, publishes it and its enrollment
 * number to the view model.
 */
package app.sysator

class FetchUserPreferenceBlock(
    private val viewModel: PreferenceViewModel
) {
    suspend fun run() {
        viewModel.appDataPrefUtil.fetchUserDataPreference()
            ?.let { userPreference ->
                viewModel._userPreference.value = userPreference
                viewModel.pinValueRef.value = userPreference.enrollmentNumber
            }
    }
}
