/*
 * Sends one fixed analytics event for a click on editing household members in the membership
 * details screen. track builds the parameter map from the preference plus fixed page, section and
 * event names. It sends that map to LanvoTro and, when Analytics.enabled is set, to
 * AnalyticsTracker.
 */
package app.preferences.ui

import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import tracking.AnalyticsTracker

class MembershipEditTracker(private val preference: UserDataPreference?) {

    fun track() {
        // A null preference is replaced by a default instance, so the mapper always receives one.
        val pref = preference ?: UserDataPreference()
        val pageName = "MembershipDetails/EditHouseholdMemberClick"
        val sectionTitle = "MembershipDetails"
        val eventName = "Profile Menu (known): My Preferences - Membership Details - Edit Household Members"
        
        val params = AnalyticsMapper.buildButtonClickParams(
            pref,
            pageName,
            eventName,
            sectionTitle
        )
        
        // This event is always sent to LanvoTro; only the second tracker depends on the
        // enabled flag.
        LanvoTro.sendEvent(72, eventName, JSONObject(params))
        
        if (app.support.Analytics.enabled) {
            // The ?. call skips this tracker without error when getInstance returns null.
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, params))
        }
    }
}
