/*
 * Logs a screen view for the Home Health informational screen, using the user data preference from
 * its state.
 */
package app.pickup3

import app.pickup3.model.InformationalScreenState
import app.support.Analytics
import app.support.AnalyticsMapper

class InformationalScreenViewTracking (
    private val state: InformationalScreenState,
) {

  internal suspend operator fun invoke() {
    val userData = state.userDataPreference

    // Uses simple screen-view parameters instead of the click map, and sends them only through
    // Analytics.
    Analytics.logEvent(
      "Home Health - Informational Screen",
      AnalyticsMapper.buildSimpleScreenViewParams(
        userData = userData,
        tealiumId = "Healthcare/InformationalScreen/View",
        screenTitle = "Home Health - Informational Screen",
        contentGroup = "Healthcare",
      )
    )
  }

}
