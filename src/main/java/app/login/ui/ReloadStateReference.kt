/*
 * Launches loadAppState in viewModelScope without waiting for it to finish.
 */
package app.login.ui

import androidx.lifecycle.viewModelScope
import app.login2.LoginViewModel
import kotlinx.coroutines.launch

private fun LoginViewModel.reloadState() {
    viewModelScope.launch { loadAppState() }
}
