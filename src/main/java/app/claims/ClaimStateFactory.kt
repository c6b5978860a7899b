/*
 * Builds a GarbeTorState from a StartupAccountViewModel by copying the current values of its
 * cookie, session and retry flows and passing on its loading and user-data holders, and offers a
 * null check with a caller-supplied message.
 */
package app.claims

import selrirel.async.StateHolder
import androidx.compose.runtime.mutableStateOf
import app.garbetor.AccountMaintenanceState
import app.garbetor.GarbeTorState
import app.garbetor.SharedSessionState
import app.garbetor.StartupState
import app.data.location.StartupAccountViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceResponse

public object ClaimStateFactory {
    /**
     * Returns normally for any non-null value; for null it throws NullPointerException carrying
     * message.
     */
    public fun checkNotNull(value: Any?, message: String): Unit {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    public fun createState(input: StartupAccountViewModel): GarbeTorState {
        // Default values; each is replaced below by the view model's state.
        SharedSessionResponse()
        StateHolder(SharedSessionState())
        StartupModel()
        StateHolder(StartupState())
        AccountMaintenanceResponse()
        StateHolder(AccountMaintenanceState())
        mutableStateOf(value = false)
        mutableStateOf(UserDataPreference())
        val accountMaintenanceState = GarbeTorState()
        // These three reads of .value take the values current at this call and do not follow later
        // emissions, while the next two lines assign loadingFlow and userDataFlow themselves
        // rather than their values.
        accountMaintenanceState.sharedSessionState = input.cookieFlow.value
        accountMaintenanceState.startupState = input.sessionFlow.value
        accountMaintenanceState.accountState = input.retryFlow.value
        accountMaintenanceState.alertEnabled = input.loadingFlow
        accountMaintenanceState.userDataPreference = input.userDataFlow
        return accountMaintenanceState
    }
}
