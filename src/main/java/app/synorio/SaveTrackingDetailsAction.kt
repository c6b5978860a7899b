/*
 * Sends the analytics events for saving delivery preferences on the tracking details screen. It
 * reads the leave-at code and value, the package instructions and the user preferences from the
 * view model. It then calls Analytics.trackEvent two or three times in a fixed order. Each call
 * gets parameters from AnalyticsMapper.buildScreenViewParams, with the event name repeated as the
 * screen title.
 */
package app.synorio

import app.support.Analytics
import app.support.AnalyticsMapper
import sysator.SysaTorViewModel
import strings.StringUtils

internal class SaveTrackingDetailsAction(
    private val viewModel: SysaTorViewModel
) {
    operator fun invoke() {
        // The code and value are put into event names and paths unchanged, so a null shows up as
        // "null", e.g. "SysaTor/null/null/Save".
        val leaveAtCode = viewModel.leaveAtCodeState.value
        val leaveAtValue = viewModel.leaveAtValueState.value
        val packageInstructions = viewModel.packageInstructionsState.value
        val userPref = viewModel.userPreferencesState.value
        // Values are interpolated as they stand. For example, code "FD" and value "Front Door"
        // give the path "SysaTor/FD/Front Door/Save".
        Analytics.trackEvent(
            "Driver Instructions: Tracking Details- Delivery Preference - $leaveAtCode - $leaveAtValue",
            AnalyticsMapper.buildScreenViewParams(
                userPref,
                "SysaTor/$leaveAtCode/$leaveAtValue/Save",
                "Driver Instructions: Tracking Details- Delivery Preference - $leaveAtCode - $leaveAtValue",
                "SysaTor",
                null,
                null
            )
        )
        // The free-form text event goes out only when StringUtils.isEmpty reports the instructions
        // as non-empty. It sits between the preference event and the save-changes event.
        if (!StringUtils.isEmpty(packageInstructions)) {
            Analytics.trackEvent(
                "Driver Instructions: TrackingDetails - Save changes with FreeForm Text",
                AnalyticsMapper.buildScreenViewParams(
                    userPref,
                    "SysaTor/$leaveAtCode/$leaveAtValue/Save/With/FreeFormText",
                    "Driver Instructions: TrackingDetails - Save changes with FreeForm Text",
                    "SysaTor",
                    null,
                    null
                )
            )
        }
        // Uses the same path as the first event, but under a different event name.
        Analytics.trackEvent(
            "Driver Instructions: Tracking Details - Save Changes",
            AnalyticsMapper.buildScreenViewParams(
                userPref,
                "SysaTor/$leaveAtCode/$leaveAtValue/Save",
                "Driver Instructions: Tracking Details - Save Changes",
                "SysaTor",
                null,
                null
            )
        )
    }
}
