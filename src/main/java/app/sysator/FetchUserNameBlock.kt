/*
 * Copies the stored user preference's user name into pinInput.
 */
package app.sysator

class FetchUserNameBlock(
    private val viewModel: PreferenceViewModel
) {
    suspend fun run() {
        viewModel.pinInput.value = viewModel.appDataPrefUtil.fetchUserDataPreference().userName
    }
}
