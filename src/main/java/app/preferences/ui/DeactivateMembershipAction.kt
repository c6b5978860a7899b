/*
 * Runs the deactivate step of putting a membership on hold: it leaves edit mode, hides the bottom
 * sheet, reloads preferences for the current enrollment number and then records one button-click
 * event.
 */
package app.preferences.ui

import app.sysator.PreferenceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DeactivateMembershipAction(
    private val viewModel: PreferenceViewModel,
    private val scope: CoroutineScope,
    private val sheetState: androidx.compose.material3.SheetState
) : () -> Unit {
    override fun invoke() {
        viewModel.resetEditMode()

        // SheetState.hide suspends, so it runs in the given scope; invoke does not wait for it,
        // and the reload below starts while the sheet is still animating.
        scope.launch {
            sheetState.hide()
        }
        viewModel.loadPreferences(
            viewModel.fetchEnrollmentNumber()
        )

        val eventName = "Profile Menu (known): My Preferences - Put Membership on Hold - Deactivate My Membership"
        // The same params map feeds both analytics calls below; the second call runs only when
        // Analytics.enabled is set and a tracker instance exists.
        val params = app.support.AnalyticsMapper.buildButtonClickParams(
            viewModel.userPreferenceRef.value,
            "membershipupdate/Membership/Deactivate",
            eventName,
            "membershipupdate"
        )
        com.lanvotro.instrument.LanvoTro.sendEvent(72, eventName, org.json.JSONObject(params))
        if (app.support.Analytics.enabled) {
            val event = analytics2.AnalyticsEvent(eventName, params)
            tracking.AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
