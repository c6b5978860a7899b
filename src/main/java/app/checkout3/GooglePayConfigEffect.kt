/*
 * Sends failure analytics for a Google Pay config state, then sets the loading flag whatever the
 * state. Values other than 1 and 2 send nothing, and the two checks exclude each other, so at most
 * one branch runs. Each branch launches a coroutine on the given scope. That coroutine logs the
 * event, builds one params map from the user preference and fixed labels, and sends it to LanvoTro
 * and, when enabled, to the tracker.
 */
package app.checkout3

import androidx.compose.runtime.MutableState
import logging.AnalyticsLogger
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

// Reports a Google Pay config failure for DCO (1) or shipping (2), then sets the loading flag.
internal suspend fun GooglePayConfigEffect(
    googlePayConfigState: Int,
    coroutineScope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    userPreference: UserDataPreference
) {
    // The same event name string is passed to the logger, LanvoTro and the tracker, so a rename
    // must change every copy in the branch.
    if (googlePayConfigState == 1) {
        // launch returns at once, so this function does not wait for the analytics calls to
        // finish.
        coroutineScope.launch {
            AnalyticsLogger.logEvent(Unit, "Payment: SPM - Google Pay Config - DCO - Failure")
            val params = AnalyticsMapper.buildButtonClickParams(
                userPreference,
                "Payment google pay/DCO",
                "Payment: SPM - Google Pay Config - DCO - Failure",
                "Payment google pay"
            )
            // The same params map feeds both LanvoTro and the tracker, so both receive
            // identical fields.
            LanvoTro.sendEvent(
                72,
                "Payment: SPM - Google Pay Config - DCO - Failure",
                JSONObject(params)
            )
            // The tracker event is gated on Analytics.enabled; the logger and LanvoTro calls
            // above are not.
            val isEnabled = Analytics.enabled
            if (isEnabled) {
                // getInstance() can return null, and the safe call then skips tracking without an
                // error.
                AnalyticsTracker.getInstance()?.track(
                    AnalyticsEvent(
                        "Payment: SPM - Google Pay Config - DCO - Failure",
                        params
                    )
                )
            }
        }
    }
    // This branch mirrors the DCO branch but uses the shipping event name and the SHIP page label.
    if (googlePayConfigState == 2) {
        coroutineScope.launch {
            AnalyticsLogger.logEvent(Unit, "Payment: SPM - Google Pay Config - Shipping - Failure")
            val params = AnalyticsMapper.buildButtonClickParams(
                userPreference,
                "Payment google pay/SHIP",
                "Payment: SPM - Google Pay Config - Shipping - Failure",
                "Payment google pay"
            )
            LanvoTro.sendEvent(
                72,
                "Payment: SPM - Google Pay Config - Shipping - Failure",
                JSONObject(params)
            )
            val isEnabled2 = Analytics.enabled
            if (isEnabled2) {
                AnalyticsTracker.getInstance()?.track(
                    AnalyticsEvent(
                        "Payment: SPM - Google Pay Config - Shipping - Failure",
                        params
                    )
                )
            }
        }
    }
    // This line runs after both checks for every state value, so a state of 0 also turns loading
    // on.
    loadingState.value = true
}
