package app.login.ui

import androidx.lifecycle.viewModelScope
import app.login2.LoginViewModel
import kotlinx.coroutines.launch

private fun LoginViewModel.launchStateJob() {
    // This returns at once; loadPreference finishes later in viewModelScope.
    viewModelScope.launch {
        loadPreference()
    }
}
