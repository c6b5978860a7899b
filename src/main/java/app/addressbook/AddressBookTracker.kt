package app.addressbook

import analytics2.AnalyticsEvent as TrackerEvent
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

/**
 * Sends an AddressBook analytics event. Log-only events are only logged; all others go to
 * LanvoTro and, when analytics is enabled, to the analytics tracker.
 */
internal object AddressBookTracker {

    /**
     * Without a profile an empty UserDataPreference is used, so the payload is always built.
     */
    fun track(event: AnalyticsEvent, userProfile: UserDataPreference? = null) {
        Logger2.tag(event.tag).log()

        val channel  = "ShopCo/AddressBook" + event.pageSuffix
        val pageName = event.pageName

        val payload = AnalyticsMapper.buildButtonClickParams(
            userProfile ?: UserDataPreference(),
            channel,
            pageName,
            "UserProfile"
        )

        // Log-only events skip LanvoTro and the tracker entirely.
        if (event.isLogOnly) {
            Analytics.logEvent(pageName, payload)
            return
        }

        // LanvoTro receives the event even when Analytics.enabled is false; only the tracker
        // call depends on that flag.
        LanvoTro.sendEvent(72, pageName, JSONObject(payload))
        if (!Analytics.enabled) {
            return
        }
        AnalyticsTracker.get()?.track(TrackerEvent(pageName, payload))
    }
}
