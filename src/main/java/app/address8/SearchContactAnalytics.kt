/*
 * Sends the search-contact analytics event. Properties built from the view model's current user
 * data plus fixed page, event and section strings go to LanvoTro, and, only when
 * Analytics.enabled, also to the shared tracker as an AnalyticsEvent.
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

class SearchContactAnalytics(private val viewModel: AddressBookViewModel) {
    suspend fun invoke() {
        // The cast lets a null value through but throws if the value is non-null and not a
        // UserDataPreference.
        val eventProperties = AnalyticsMapper.buildEventProperties(
            viewModel.initialUserData.value as UserDataPreference?,
            "ShipAPackage/UpsContacts/Search",
            "Ship a Package: UPS Contact List - Search UPS Contact",
            "ShipAPackage"
        )
        LanvoTro.sendEvent(
            72,
            "Ship a Package: UPS Contact List - Search UPS Contact",
            JSONObject(eventProperties)
        )
        if (Analytics.enabled) {
            val analyticsEvent = AnalyticsEvent("Ship a Package: UPS Contact List - Search UPS Contact", eventProperties)
            val tracker = AnalyticsTracker.TrackerHolder.getInstance()
            // With no tracker instance, the event is dropped without error.
            tracker?.track(analyticsEvent)
        }
    }
}
