/*
 * Replaces the view model's userPreference with the one fetched from appDataPrefUtil.
 */
package app.login2

suspend fun LoginViewModel.LoadPreferenceJob() {
    this@LoadPreferenceJob.userPreference =
        this@LoadPreferenceJob.appDataPrefUtil.fetchUserDataPreference()
}
