package biometric

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.service.contract.UserSessionStore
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
