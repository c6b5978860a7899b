/*
 * Copies the stored user name and password into the view model's credentials.
 */
package app.belnenia

internal suspend fun AddAddressViewModel.credentialsLoadCoroutine() {
    userId = sessionRepository.loadUserDataPreference().userName
    password = sessionRepository.loadUserDataPreference().password
}
