/*
 * Receives the outcome of the biometric prompt started by AuthResultHandler. It mirrors that
 * outcome into the switch state, the stored setting and the login screen's biometric visibility.
 */
package app.settings3

import androidx.compose.runtime.MutableState
import biometric.BiometricSettingsViewModel
import app.userlogin.flow.LoginViewModel
import prompt.BiometricAuthPrompt

class BiometricAuthCallback(
  private val loginViewModel: LoginViewModel,
  private val checkedState: MutableState<Boolean>,
  private val settingsViewModel: BiometricSettingsViewModel,
) : BiometricAuthPrompt.Callback() {
  override fun onSucceeded(result: BiometricAuthPrompt.Result)
  {
    checkedState.value = true
    settingsViewModel.setBioEnabled(true)
    loginViewModel.setBiometricVisible(true)
  }

  override fun onError(errString: CharSequence)
  {
    loginViewModel.setBiometricVisible(false)
    checkedState.value = false
    // Only an error sets loadingState to true. A failed attempt leaves both the loading state and
    // the stored setting unchanged.
    settingsViewModel.loadingState.value = true
  }

  override fun onFailed()
  {
    checkedState.value = false
    loginViewModel.setBiometricVisible(false)
  }
}
