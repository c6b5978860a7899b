package app.garbetor.mapper

import androidx.compose.runtime.derivedStateOf
import androidx.lifecycle.viewModelScope
import app.data.location.StartupAccountViewModel
import app.data.location.loadState
import app.garbetor.AccountMaintenanceState
import app.garbetor.GarbeTorState
import app.garbetor.ManageGarbeTor
import app.garbetor.SharedSessionState
import app.garbetor.StartupState
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest
import selrirel.async.StateHolder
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
    state.eligibility = derivedStateOf { retryFlow.value.value }
    state.imsSession = derivedStateOf { sessionFlow.value.value }
    state.webViewState = derivedStateOf { cookieFlow.value.value }
    state.currentScreen = userDataFlow
    state.getSummary = { viewModelScope.launch { loadState() } }
    // A failed step is cleared, so that its error is handled once.
    state.failure = {
        retryFlow.value = StateHolder(AccountMaintenanceState())
        sessionFlow.value = StateHolder(StartupState())
        cookieFlow.value = StateHolder(SharedSessionState())
    }
}

/** The manage-accounts screen's events, run on the view model: a shared session set up for an account, the alert toggled. */
fun StartupAccountViewModel.manageGarbeTor(): ManageGarbeTor = ManageGarbeTor(
    retrieveSharedSession = { request -> viewModelScope.launch { syncSharedSession(request) } },
    toggleAlert = { loadingFlow.value = it },
    continueClick = { account ->
        viewModelScope.launch { syncSharedSession(SharedSessionRequest(account.accountNumber, account.accountName)) }
    },
)
