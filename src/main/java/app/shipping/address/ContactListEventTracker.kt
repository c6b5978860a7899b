/*
 * Logs the choice of the in-app contact list on an incomplete address, once per track() call. The
 * four edit and device-contacts types map onto two labels, ship-to and ship-from. Each branch
 * builds its parameters from the non-null preference, sends them through LanvoTro unconditionally,
 * and sends them through the shared tracker only when analytics is enabled.
 */
package app.shipping.address

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import app.support.AddressType2
import app.support.Analytics
import app.support.AnalyticsMapper
import org.json.JSONObject

/**
 * The ContactListEventTracker fires tracking events for choosing an address
 * from the contact list, for Ship To and for Ship From.
 */
class ContactListEventTracker(
    private val addressType: AddressType2,
    private val userPreference: UserDataPreference)
{
    /**
     * No state is kept between calls, so calling track() twice sends the event twice.
     */
    fun track() {
        // An address type outside these four matches neither branch and sends nothing.
        if (addressType == AddressType2.EDIT_SHIP_TO || addressType == AddressType2.DEVICE_CONTACTS_SHIP_TO) {
            val siteCatalystLog =
                AnalyticsMapper.buildButtonClickParams(userPreference, "ShipAPackage/IncompleteAddress/ShipToAcmeContact", "Ship a Package: Incomplete Addresses - Ship To - Acme Contact List", "ShipAPackage")

            LanvoTro.sendEvent(72, "Ship a Package: Incomplete Addresses - Ship To - Acme Contact List", JSONObject(siteCatalystLog))

            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Incomplete Addresses - Ship To - Acme Contact List", siteCatalystLog)

                AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
            }
        } else if (addressType == AddressType2.EDIT_SHIP_FROM || addressType == AddressType2.DEVICE_CONTACTS_SHIP_FROM) {
             val siteCatalystLog =
                AnalyticsMapper.buildButtonClickParams(userPreference, "ShipAPackage/IncompleteAddress/ShipFromAcmeContact", "Ship a Package: Incomplete Addresses - Ship From - Acme Contact List", "ShipAPackage")

            LanvoTro.sendEvent(72, "Ship a Package: Incomplete Addresses - Ship From - Acme Contact List", JSONObject(siteCatalystLog))

            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Incomplete Addresses - Ship From - Acme Contact List", siteCatalystLog)


                // If the holder returns a null tracker, the AnalyticsEvent is built but then
                // dropped.
                AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
            }
        }
    }
}
