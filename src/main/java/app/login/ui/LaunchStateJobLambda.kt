/*
 * Runs the aliased LoadPreferenceJob in viewModelScope, which cancels it when the view model is
 * cleared.
 */
package app.login.ui

import androidx.lifecycle.viewModelScope
import app.login2.LoginViewModel
import app.login2.LoadPreferenceJob as loadPreference
import kotlinx.coroutines.launch

private fun LoginViewModel.launchStateJob() {
    viewModelScope.launch {
        loadPreference()
    }
}
