/*
 * Dispatches one of four unrelated UI actions by kind, casting payload to the type each branch
 * needs: kind 0 reports a MINOLIN session-update failure, 1 navigates to shipping, 2 tracks an
 * upgrade click, and any other kind updates the user name input. A payload of the wrong type
 * throws ClassCastException.
 */
package app.ui.callbacks

import app.pellenor.PelleNorViewModel
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.util.Resource
import app.login.ui3.InputWrapperDispatcher
import premiumupgrade2.PremiumUpgradeTracker
import nav.NavigationHost
import nav.Navigator2
import app.drabenor.MinolinResponseData
import reporting.FailureReporter
import app.support.Logger2

class UiActions(
    val payload: Any?,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 expects a Resource holding MinolinResponseData and reports the failure,
                // using "FAILED" when the message is empty.
                val it = payload as Resource<*>
                val data = it.data as MinolinResponseData
                // Logging happens before the empty-message fallback, so the log shows the raw
                // message, including null.
                Logger2.debug("MINOLIN api error " + data.errorCode + " " + data.message)
                var message = data.message ?: ""
                if (message.length == 0) {
                    message = "failed".uppercase()
                }
                FailureReporter.report("MINOLIN Update Session API Failure-", message)
            }
            1 -> {
                val it = payload
                Navigator2.navigate(it as NavigationHost,
                    ShipDestination.AnyToAnyShipping(false, true))
            }
            2 -> {
                val it = payload as PremiumUpgradeTracker
                it.track("MembershipDetails/UpgradeClick", "MCP Upgrade - Membership Details - Upgrade CTA - Select")
            }
            else -> {
                val it = payload as PelleNorViewModel
                val input = it.userNameInput
                // Only the user name input is passed in; its current value goes first, followed by
                // an empty string and nulls for the remaining arguments.
                InputWrapperDispatcher.update(input.value, "", null, input, null)
            }
        }
    }
}
