package app.garbetor

import selrirel.async.StateHolder
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
/**
 * Every holder starts null and is set by the caller; readers must handle any of them still being
 * unset.
 */
class GarbeTorState {
    var startupState: StateHolder<StartupState>? = null
    var sharedSessionState: StateHolder<SharedSessionState>? = null
    var accountState: StateHolder<AccountMaintenanceState>? = null
    var alertEnabled: State<Boolean>? = null
    var userDataPreference: State<UserDataPreference>? = null

    // The same states under the names that the manage-accounts screen reads: the eligibility
    // check, the IMS session, the web view's shared session, the user that analytics tags, and
    // the not-eligible popup; getSummary loads the screen's data, failure clears a failed step.
    var eligibility: State<AccountMaintenanceState> = mutableStateOf(AccountMaintenanceState())
    var imsSession: State<StartupState> = mutableStateOf(StartupState())
    var webViewState: State<SharedSessionState> = mutableStateOf(SharedSessionState())
    var currentScreen: State<UserDataPreference?> = mutableStateOf(null)
    var showNotEligiblePopup: State<Boolean> = mutableStateOf(false)
    var getSummary: () -> Unit = {}
    var failure: () -> Unit = {}
}
