/*
 * Loads temporary signup credentials into userId and password, replacing them with stored session
 * credentials when the temporary user name is empty.
 */
package app.belnenia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun AddAddressViewModel.tempUserDataCoroutine() {
    val signupData = enrollmentRepository.fetchSignupData()
    userId = signupData.tempUserName
    password = signupData.tempPassword

    if (signupData.tempUserName.isEmpty()) {
        // The fallback is launched, not awaited, so this function returns before it finishes.
        viewModelScope.launch {
            credentialsLoadCoroutine()
        }
    }
}
