/*
 * Logs a screen-view event for the cancel button on the tracking-details instructions screen. The
 * user data is read from the view model's current preference state, then mapped into screen-view
 * parameters.
 */
package app.synorio

import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import sysator.SysaTorViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker

class CancelTrackingEventLambda(
    private val viewModel: SysaTorViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // This is a non-null cast, so a null or differently typed value throws ClassCastException
        // before any event is sent.
        val userDataPreference = viewModel.userPreferencesState.value as UserDataPreference
        // Screen-view parameters are used here, not button-click ones, and step and
        // journeyStepNumber are passed as null.
        val params = AnalyticsMapper.buildScreenViewParams(
            userDataPreference = userDataPreference,
            tealiumId = "SysaTor",
            screenTitle = "Driver Instructions: Tracking Details - Cancel Button",
            contentGroup = "SysaTor",
            step = null,
            journeyStepNumber = null
        )

        // LanvoTro gets the event every time, while AnalyticsTracker gets it only when
        // Analytics.enabled is true.
        LanvoTro.sendEvent(72, "Driver Instructions: Tracking Details - Cancel Button", JSONObject(params as Map<*, *>))

        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.save(AnalyticsEvent("Driver Instructions: Tracking Details - Cancel Button",
                params as Map<String, String?>
            ))
        }
    }
}
