/*
 * Starts UserSessionClearer in viewModelScope and returns without awaiting it.
 */
package app.login2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LoginViewModel.LaunchDeferredJob() {
    viewModelScope.launch { UserSessionClearer(this@LaunchDeferredJob)() }
}
