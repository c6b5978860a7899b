package app.garbetor

import selrirel.async.StateHolder
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.compose.runtime.State as ReadOnlyState
import androidx.compose.runtime.mutableStateOf
/**
 * Every holder starts null and is set by the caller; readers must handle any of them still being
 * unset.
 */
class GarbeTorState {
    var startupState: StateHolder<StartupState>? = null
    var sharedSessionState: StateHolder<SharedSessionState>? = null
    var accountState: StateHolder<AccountMaintenanceState>? = null
    var alertEnabled: ReadOnlyState<Boolean>? = null
    var userDataPreference: ReadOnlyState<UserDataPreference>? = null

    // The same states under the names that the manage-accounts screen reads: the eligibility
    // check, the IMS session, the web view's shared session, the user that analytics tags, and
    // the not-eligible popup; getSummary loads the screen's data, failure clears a failed step.
    var eligibility: ReadOnlyState<AccountMaintenanceState> = mutableStateOf(AccountMaintenanceState())
    var imsSession: ReadOnlyState<StartupState> = mutableStateOf(StartupState())
    var webViewState: ReadOnlyState<SharedSessionState> = mutableStateOf(SharedSessionState())
    var currentScreen: ReadOnlyState<UserDataPreference?> = mutableStateOf(null)
    var showNotEligiblePopup: ReadOnlyState<Boolean> = mutableStateOf(false)
    var getSummary: () -> Unit = {}
    var failure: () -> Unit = {}
}
