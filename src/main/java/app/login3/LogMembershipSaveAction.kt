/*
 * Records a Save click on the membership name and address edit page. It writes a log line and
 * builds one button-click parameter map from the user preference. That map goes to LanvoTro as a
 * JSON object, and it is also tracked as an AnalyticsEvent only when Analytics is enabled.
 */
package app.login3

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import logging.AnalyticsLogger
import tracking.AnalyticsTracker

class LogMembershipSaveAction(
    private val userPreference: UserDataPreference
) {
    suspend operator fun invoke() {
        AnalyticsLogger.log("Membership Name And Address Edit- Save - Click ")
        val analyticsMap = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = userPreference, 
            tealiumId = "MembershipDetails/EditNameAndAddress/Save", 
            screenName = "Profile Menu (known): Membership Details - Edit Name & Address Page - Save", 
            contentGroup = "MembershipDetails"
        )
        // The same parameter map feeds both the LanvoTro event and the analytics event.
        val jsonObject = org.json.JSONObject(analyticsMap as Map<*, *>)
        LanvoTro.sendEvent(72, "Profile Menu (known): Membership Details - Edit Name & Address Page - Save", jsonObject)
        // The LanvoTro send above happens whatever this flag says; only the tracker event depends
        // on it.
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                name = "Profile Menu (known): Membership Details - Edit Name & Address Page - Save", 
                data = analyticsMap
            )
            // With no tracker instance, the event is built but not sent.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
