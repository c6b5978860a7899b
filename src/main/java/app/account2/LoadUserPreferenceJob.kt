/*
 * Reloads the stored user data preference and writes it into the view model's userPreference
 * state.
 */
package app.account2

internal class LoadUserPreferenceJob(
    private val vm: AccountViewModel
) {

    suspend fun run() {
        val utilities = vm.appDataPrefUtil
        val preference = utilities.fetchUserDataPreference()
        vm.userPreference.value = preference

    }
}
