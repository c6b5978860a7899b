/*
 * Sends the select-contact analytics event in the same way as the search event, differing only in
 * its page path and event name strings.
 */
package app.address8

import addressbook.AddressBookViewModel
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import app.support.Analytics
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

class SelectContactAnalytics(private val viewModel: AddressBookViewModel) {
    suspend fun invoke() {
        // The properties are built once and shared by both sends.
        val eventProperties = AnalyticsMapper.buildEventProperties(
            viewModel.initialUserData.value as UserDataPreference?,
            "ShipAPackage/UpsContacts/SelectContact",
            "Ship a Package: UPS Contact List - Select UPS Contact",
            "ShipAPackage"
        )
        // LanvoTro always receives the event; the tracker path below runs only when
        // Analytics.enabled is set and an instance exists.
        LanvoTro.sendEvent(72, "Ship a Package: UPS Contact List - Select UPS Contact", JSONObject(eventProperties))
        if (Analytics.enabled) {
            val analyticsEvent = AnalyticsEvent("Ship a Package: UPS Contact List - Select UPS Contact", eventProperties)
            val tracker = AnalyticsTracker.TrackerHolder.getInstance()
            tracker?.track(analyticsEvent)
        }
    }
}
