package app.garbetor.mapper

import androidx.lifecycle.viewModelScope
import app.data.location.StartupAccountViewModel
import app.garbetor.GarbeTorState
import app.garbetor.ManageGarbeTor
import kotlinx.coroutines.launch

/**
 * The manage-accounts screen's state, made from the view model: the IMS session (startup), the
 * shared session, the account maintenance, the loading flag and the user's preferences.
 */
fun StartupAccountViewModel.manageGarbeTorState(): GarbeTorState = GarbeTorState().also { state ->
    state.startupState = sessionFlow.value
    state.sharedSessionState = cookieFlow.value
    state.accountState = retryFlow.value
    state.alertEnabled = loadingFlow
    state.userDataPreference = userDataFlow
}

/** The manage-accounts screen's events, run on the view model: a shared session set up for an account, the alert toggled. */
fun StartupAccountViewModel.manageGarbeTor(): ManageGarbeTor = ManageGarbeTor(
    retrieveSharedSession = { request -> viewModelScope.launch { syncSharedSession(request) } },
    toggleAlert = { loadingFlow.value = it },
)
