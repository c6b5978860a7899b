/*
 * Sends one button-click tracking event each time track() is called, picking a ship-to or
 * ship-from label from the address type given at construction. Each branch builds the parameter
 * object once from the user preference. It passes that object to LanvoTro.sendEvent and, only when
 * Analytics.enabled is true, also wraps it in an AnalyticsEvent for the shared tracker.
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
 * The AddContactNameEventTracker fires tracking events for:
 * Ship a Package: Incomplete Addresses - Ship To - Add Contact Name
 * Ship a Package: Incomplete Addresses - Ship From - Add Contact Name
 */
class AddContactNameEventTracker(
    private val addressType: AddressType2,
    private val userPreference: UserDataPreference)
{
    /**
     * Address types other than the four listed fall through both branches, so the call sends
     * nothing at all.
     */
    fun track() {
        if (addressType == AddressType2.EDIT_SHIP_TO || addressType == AddressType2.DEVICE_CONTACTS_SHIP_TO) {
            val siteCatalystLog =
                AnalyticsMapper.buildButtonClickParams(userPreference, "ShipAPackage/IncompleteAddress/AddShipToContactName", "Ship a Package: Incomplete Addresses - Ship To - Add Contact Name", "ShipAPackage")

            // This call runs whether or not Analytics.enabled is set; only the second path below
            // depends on that flag.
            LanvoTro.sendEvent(72, "Ship a Package: Incomplete Addresses - Ship To - Add Contact Name", JSONObject(siteCatalystLog))

            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Incomplete Addresses - Ship To - Add Contact Name", siteCatalystLog)


                // If the holder has no tracker yet, the safe call drops the event without error.
                AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
            }
        } else if (addressType == AddressType2.EDIT_SHIP_FROM || addressType == AddressType2.DEVICE_CONTACTS_SHIP_FROM) {
            val siteCatalystLog =
                AnalyticsMapper.buildButtonClickParams(userPreference, "ShipAPackage/IncompleteAddress/AddShipFromContactName", "Ship a Package: Incomplete Addresses - Ship From - Add Contact Name", "ShipAPackage")

            LanvoTro.sendEvent(72, "Ship a Package: Incomplete Addresses - Ship From - Add Contact Name", JSONObject(siteCatalystLog))

            if (Analytics.enabled) {

                val event = AnalyticsEvent("Ship a Package: Incomplete Addresses - Ship From - Add Contact Name", siteCatalystLog)


                AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
            }
        }
    }
}
