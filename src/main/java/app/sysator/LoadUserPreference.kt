/*
 * Reads stored user preferences and publishes them to the view model's userData holder.
 */
package app.sysator

class LoadUserPreference(
    private val viewModel: EnrollmentViewModel
) {
    suspend operator fun invoke() {
        val preferenceData = viewModel.appDataPrefUtil.fetchUserDataPreference()
        viewModel.userData.value = preferenceData
    }
}
