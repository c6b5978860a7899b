/*
 * Reports new-password events to analytics, passing newPassword/<screenName> and newPassword to
 * the mapper. trackNewPassword builds button-click parameters and sends them to LanvoTro and to
 * the tracker; storeNewPassword builds screen-view parameters and logs them through
 * Analytics.logEvent. Both methods catch and print any exception, so an analytics failure does not
 * reach the caller.
 */
package login.password

import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import org.json.JSONObject
import tracking.AnalyticsTracker

object PasswordEventTracker {
    fun trackNewPassword(userDataPreference: UserDataPreference, screenName: String) {
        try {
            val action = AnalyticsMapper.buildButtonClickParams(userDataPreference, "newPassword/$screenName", screenName, "newPassword")
            // The same click parameters go to LanvoTro unconditionally, while the tracker
            // below is called only when Analytics.isEnabled is true.
            LanvoTro.sendEvent(72, screenName, JSONObject(action))
            if (Analytics.isEnabled) {
                // If instance() returns null, the tracker event is skipped without an error.
                AnalyticsTracker.TrackerHolder.instance()?.track(
                    AnalyticsEvent(screenName, action)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun storeNewPassword(userDataPreference: UserDataPreference, screenName: String) {
        try {
            val params = AnalyticsMapper.buildScreenViewParams(userDataPreference, "newPassword/$screenName", screenName, "newPassword", null, null)
            Analytics.logEvent(screenName, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
