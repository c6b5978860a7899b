/*
 * Wraps three actions as one () -> Unit and casts target and payload to the types the chosen case
 * needs. Case 0 sends the new-password save event and then calls the payload callback. Case 1
 * hands a claims-history state to updateClaims. Every other index launches DelayedSheetHideLambda
 * with the sheet state on the given coroutine scope.
 */
package app.login.ui

import analytics2.AnalyticsEvent
import actions3.ClaimsListViewModel
import app.alerts.DelayedSheetHideLambda
import app.claims4.ClaimsHistoryState
import app.login2.LoginViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import androidx.compose.material3.SheetState
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import tracking.AnalyticsTracker

// Groups three unrelated actions; caseIndex selects which one runs.
private class SwitchedActionFunction(
    private val caseIndex: Int,
    private val target: Any,
    private val payload: Any,
) : () -> Unit {
    override fun invoke() {
        // Each caseIndex must come with a matching target and payload, or the as casts throw
        // ClassCastException when invoked. For example, index 5 with a CoroutineScope target takes
        // the else branch.
        when (caseIndex) {
            0 -> {
                val viewModel = target as LoginViewModel
                val onSaved = payload as () -> Unit
                // These params feed both LanvoTro and the tracker, so the two receive the
                // same payload.
                val trackingParams = AnalyticsMapper.buildEventParams(
                    viewModel.userData,
                    "Menu/Login/ResetPassword/NewPassword/Save",
                    "Forgot Username/Password: Reset Password - New Password",
                    "NewPassword"
                )
                LanvoTro.sendEvent(
                    72,
                    "Forgot Username/Password: Reset Password - New Password",
                    JSONObject(trackingParams)
                )
                if (Analytics.isEnabled) AnalyticsTracker.getInstance()?.track(
                    AnalyticsEvent("Forgot Username/Password: Reset Password - New Password", trackingParams)
                )
                // onSaved runs after both analytics calls, even when Analytics is disabled.
                onSaved()
            }
            // The payload becomes the new claims state as is, with no copy or check.
            1 -> (target as ClaimsListViewModel).updateClaims(
                payload as ClaimsHistoryState,
            )
            else -> (target as CoroutineScope).launch(
                block = DelayedSheetHideLambda(payload as SheetState, null),
            )
        }
    }
}
