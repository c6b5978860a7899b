/*
 * Publishes the stored user data preference through userPreferenceState.
 */
package app.belnenia

internal suspend fun AddAddressViewModel.userPreferenceLoadCoroutine() {
    val user = sessionRepository!!.loadUserDataPreference()
    userPreferenceState.value = user
}
