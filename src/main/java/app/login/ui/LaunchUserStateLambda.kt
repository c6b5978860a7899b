/*
 * Runs loadTempUser in viewModelScope and returns without waiting for it.
 */
package app.login.ui

import androidx.lifecycle.viewModelScope
import app.login2.LoginViewModel
import kotlinx.coroutines.launch

private fun LoginViewModel.launchUserState() {
    viewModelScope.launch {
        loadTempUser()
    }
}
