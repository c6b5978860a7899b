/*
 * Sets getNotificationShipments to the profileEmail of the repository's user data preference.
 */
package app.account3

suspend fun HomeViewModel.loadProfileEmail() {
    getNotificationShipments.value = repository.getUserDataPreference().profileEmail
}
