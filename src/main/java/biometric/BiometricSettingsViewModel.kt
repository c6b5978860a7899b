package biometric

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.service.contract.UserSessionStore
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.event.BiometricState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch

class BiometricSettingsViewModel(val repository: UserSessionStore) :
    ViewModel() {
  val userPreferenceState = mutableStateOf(UserDataPreference())
  val userPreference = userPreferenceState
  val checkingState = mutableStateOf(false)
  val loadingState = mutableStateOf(false)
  val loading = loadingState
  val biometricState = mutableStateOf(BiometricState(false, false))
  val biometric = biometricState
  // The names the app settings screen reads them under.
  val userPreferenceStateAlias = userPreferenceState
  val loadingStateAlias = loadingState

  /** The biometric login setting is offered to a signed-in user only. */
  val featureConfig = FeatureConfig()

  inner class FeatureConfig {
    fun isEnabled(): Boolean = userPreferenceState.value.loginStatus != LoginStatus.LoggedOut
  }

  /** Loads the stored user data; the switch shows the stored biometric setting. */
  fun refreshBiometricFlag() {
    viewModelScope.launch {
      userPreferenceState.value = repository.getUserDataPreference()
      checkingState.value = userPreferenceState.value.bioFlagStatus.toBoolean()
    }
  }


  fun setBioEnabled(code: Boolean){
    // The positional copy keeps visibility from the current state and sets only the enabled flag,
    // so the two arguments must stay in this order.
    biometricState.value = biometricState.value.copy(biometric.value.isBioVisible, code)
    viewModelScope.launch {

      // Saves the enabled flag as a string, built from the preference currently held in memory, so
      // a save before fetching completes writes the remaining defaults.
      repository.saveUserDataPreference(userPreference.value.copy(bioFlagStatus = code.toString()))
    }
  }
}
