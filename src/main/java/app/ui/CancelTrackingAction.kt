/*
 * Runs one of two click-time actions, chosen by variant, and casts captured to the type that
 * branch needs, so a mismatched type throws ClassCastException. Variant 0 hands a label's
 * semanticsText and the receiver to o1.E_2.i. Every other variant records the household-member
 * cancel event through two analytics sinks, giving both the same parameter map.
 */
package app.ui

import analytics2.AnalyticsEvent
import app.label.ComposeLabel
import app.support.AnalyticsMapper
import app.support.Analytics as AnalyticsSettings
import app.userlogin.flow.LoginViewModel
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker as EventTracker

public class CancelTrackingAction(
    @JvmField public val captured: Any?,
    @JvmField public val variant: Int,
) : Function1<Any?, Unit> {

    override fun invoke(argument: Any?) {
        when (variant) {
            0 -> {
                val label = captured as ComposeLabel
                o1.E_2.i(label.semanticsText, argument as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
            }
            else -> {
                val viewModel = captured as LoginViewModel
                // The map is built once from the current user preference plus the fixed screen
                // path, name and section, so the instrumentation JSON and the tracked event carry
                // identical parameters.
                val params = AnalyticsMapper.buildButtonClickParams(
                    viewModel.userDataPreference.value,
                    "householdmemberlist/Membership/Cancel",
                    "Profile Menu (known): My Preferences - Membership Details - Edit Household Members - Cancel",
                    "householdmemberlist"
                )
                // LanvoTro receives the event whether or not tracking is enabled; only the
                // EventTracker call is gated.
                LanvoTro.sendEvent(
                    72,
                    "Profile Menu (known): My Preferences - Membership Details - Edit Household Members - Cancel",
                    JSONObject(params)
                )
                if (AnalyticsSettings.trackingEnabled) {
                    val event = AnalyticsEvent(
                        "Profile Menu (known): My Preferences - Membership Details - Edit Household Members - Cancel",
                        params
                    )
                    // getInstance may return null; the safe call then drops the event without
                    // error.
                    EventTracker.getInstance()?.track(event)
                }
            }
        }
    }
}
