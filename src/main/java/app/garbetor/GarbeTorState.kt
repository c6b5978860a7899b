package app.garbetor

import selrirel.async.StateHolder
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.compose.runtime.State as ReadOnlyState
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
}
