/*
 * Holds startup account state as Compose MutableState values and runs the startup session
 * sequence. Construction launches loadState in viewModelScope. syncSharedSession chains three
 * provider flows, and each collect suspends until its flow completes. Every state holder starts
 * from a default-constructed value.
 */
package app.data.location

import selrirel.async.StateHolder
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.melronix.AccountMaintenanceFlowProvider
import app.garbetor.AccountMaintenanceState
import app.garbetor.SharedSessionState
import app.garbetor.StartupState
import app.checkout.requests.UserDataSource
import app.session2.SessionSupplier
import app.session2.SharedSessionProvider
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.launch

class StartupAccountViewModel(
    val sessionUseCase: SharedSessionProvider,
    val startupRetrieveIMSCookieUseCase: SessionSupplier,
    val accountMaintenanceUseCase:AccountMaintenanceFlowProvider,
    val getUserData: UserDataSource
): ViewModel() {

    private val _userDataFlow = mutableStateOf(UserDataPreference())
    /**
     * Exposes the same MutableState instance as the private field, so readers see every write made
     * to it.
     */
    val userDataFlow = _userDataFlow

    init {
        // The coroutine is tied to viewModelScope, so loadState is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            loadState()
        }
    }

    // Retrieves the IMS cookie first, then collects the shared session for the request.
    suspend fun syncSharedSession(request: SharedSessionRequest) {
        // Emitted values are discarded; this line only makes the session request wait until the
        // cookie flow completes.
        startupRetrieveIMSCookieUseCase.invoke().collect {
        }
        sessionUseCase.melroNixSessionFlow(request).collect {
            // The safe cast yields null for Loading or Error emissions, so only Success emissions
            // go on to maintenance.
            val response = it as? Resource.Success<*>
            if (response != null) {
                // This runs once per Success emission and suspends the outer collect until the
                // maintenance flow completes.
                accountMaintenanceUseCase.melroNixMaintenanceFlow().collect {
                }
            }
        }
    }

    private val _sessionFlow = mutableStateOf(StateHolder(StartupState()))
    val sessionFlow = _sessionFlow

    private val _cookieFlow = mutableStateOf(StateHolder(SharedSessionState()))
    val cookieFlow = _cookieFlow

    /**
     * The retry state starts empty.
     */
    private val _retryFlow = mutableStateOf(StateHolder(AccountMaintenanceState()))
    val retryFlow = _retryFlow

    private val _loadingFlow = mutableStateOf(false)
    val loadingFlow = _loadingFlow
}
