package biometric

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UserPreferenceFetcher(private val owner: BiometricSettingsViewModel){
  fun fetch() {
    // Runs in the owner's scope, so the fetch is cancelled when that view model is cleared.
    owner.viewModelScope.launch {
      val result = owner.repository.getUserDataPreference()
      owner.userPreferenceState.value = result

    }
  }
}
