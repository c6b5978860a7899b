/*
 * Asks enrollmentRepository for the signup state and discards the returned value.
 */
package app.belnenia

internal suspend fun AddAddressViewModel.observeSessionCoroutine() {
    enrollmentRepository.getSignupState()
}
