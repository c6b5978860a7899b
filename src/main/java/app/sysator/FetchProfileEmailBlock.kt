/*
 * Copies the stored user preference's profile email into tempSearchText.
 */
package app.sysator

class FetchProfileEmailBlock(
    private val viewModel: PreferenceViewModel
) {
    suspend fun run() {
        viewModel.tempSearchText.value = viewModel.appDataPrefUtil.fetchUserDataPreference().profileEmail
    }
}
