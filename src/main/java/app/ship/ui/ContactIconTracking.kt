/*
 * Reports a tap on the device-contacts icon in the Ship a Package flow and picks the events by
 * address type. Each event's params come from AnalyticsMapper.buildButtonClickParams with the view
 * model's current user data, and the screen name doubles as the event name.
 */
package app.ship.ui

import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AddressType2 as AddressType
import com.lanvotro.instrument.LanvoTro
import tracking.AnalyticsTracker
import org.json.JSONObject
import analytics2.AnalyticsEvent

/**
 * Ship From sends two trackEvent calls with separate screen names; Ship To goes straight to
 * LanvoTro plus the tracker; any other address type logs nothing.
 */
fun contactIconTracking(shipPackageViewModel: ShipPackageViewModel, addressType: AddressType){
        // Read once, so every event sent in this call carries the same user data snapshot.
        val userDataPreference = shipPackageViewModel.userDataPreference.value
        if(addressType==AddressType.DEVICE_CONTACTS_SHIP_FROM) {
            // The first event is labelled for the Ship From/To screen and the second for Package
            // Details, each with its own tealiumId, so one tap is counted on both screens.
            Analytics.trackEvent(
                "Ship a Package: Ship From/To - Ship From Acme Contact List Icon", AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = userDataPreference,
                    tealiumId = "ShipAPackage/ShipUPSContactFrom/To",
                    screenName = "Ship a Package: Ship From/To - Ship From Acme Contact List Icon",
                    contentGroup = "ShipAPackage")
            )
            Analytics.trackEvent(
                "Ship a Package: Package Details - Ship From Acme Contact List Icon", AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = userDataPreference,
                    tealiumId = "ShipAPackage/PackageDetails/ShipFromContact",
                    screenName = "Ship a Package: Package Details - Ship From Acme Contact List Icon",
                    contentGroup = "ShipAPackage"
                )
            )
        }else if(addressType==AddressType.DEVICE_CONTACTS_SHIP_TO) {
            // Built once and reused, so the LanvoTro payload and the tracker event carry the same
            // params.
            val contactIcon =     AnalyticsMapper.buildButtonClickParams(
                userDataPreference = userDataPreference,
                tealiumId = "ShipAPackage/PackageDetails/ShipToContact",
                screenName = "Ship a Package: Package Details - Ship To Acme Contact List Icon",
                contentGroup = "ShipAPackage"
            )
            // The screen name string is repeated here, in the params and in the AnalyticsEvent, so
            // a rename must change all three.
            LanvoTro.sendEvent(72, "Ship a Package: Package Details - Ship To Acme Contact List Icon", JSONObject(contactIcon))
            if (Analytics.enabled) AnalyticsTracker.getTrackerMap()?.trackEvent(
                AnalyticsEvent("Ship a Package: Package Details - Ship To Acme Contact List Icon",contactIcon),
            )
        }
}
