/*
 * Loads the user data and publishes it to userPreferenceState.
 */
package app.ui.callbacks

suspend fun WelviNixSubmitter.paymentStateUpdateCoroutine() {
    val data = getUserDataUseCase.loadUserData()
    userPreferenceState.value = data
}
