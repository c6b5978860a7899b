/*
 * Reports a tap on the control that adds a second street line (care-of, apartment or suite) to an
 * incomplete address. The address type picks between a ship-to and a ship-from label. Both
 * branches build the same kind of parameters from the user preference, send them through LanvoTro,
 * and forward them to the tracker only when analytics is on.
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
 * The AddStreetEventTracker fires tracking events for:
 * Ship a Package: Incomplete Addresses - Ship To - Add C/O, APT, Suite
 * Ship a Package: Incomplete Addresses - Ship From - Add C/O, APT, Suite
 */
class AddStreetEventTracker(
    private val addressType: AddressType2,
    private val userPreference: UserDataPreference)
{
    /**
     * AddressToggleAction calls this in a launched coroutine on every toggle, so it runs both when
     * the extra line is opened and when it is closed.
     */
    fun track() {
        if (addressType == AddressType2.EDIT_SHIP_TO || addressType == AddressType2.DEVICE_CONTACTS_SHIP_TO) {
             // This object is built once and reused for both calls below, so both receive the same
             // parameters.
             val siteCatalystLog =
                AnalyticsMapper.buildButtonClickParams(userPreference, "ShipAPackage/IncompleteAddress/AddShipToAdditionalStreet", "Ship a Package: Incomplete Addresses - Ship To - Add C/O, APT, Suite", "ShipAPackage")

            LanvoTro.sendEvent(72, "Ship a Package: Incomplete Addresses - Ship To - Add C/O, APT, Suite", JSONObject(siteCatalystLog))

            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Incomplete Addresses - Ship To - Add C/O, APT, Suite", siteCatalystLog)


                AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
            }
        } else if (addressType == AddressType2.EDIT_SHIP_FROM || addressType == AddressType2.DEVICE_CONTACTS_SHIP_FROM) {
             val siteCatalystLog =
                AnalyticsMapper.buildButtonClickParams(userPreference, "ShipAPackage/IncompleteAddress/AddShipFromAdditionalStreet", "Ship a Package: Incomplete Addresses - Ship From - Add C/O, APT, Suite", "ShipAPackage")

            LanvoTro.sendEvent(72, "Ship a Package: Incomplete Addresses - Ship From - Add C/O, APT, Suite", JSONObject(siteCatalystLog))

            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Incomplete Addresses - Ship From - Add C/O, APT, Suite", siteCatalystLog)


                // When the holder has no tracker, this event is skipped silently.
                AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
            }
        }
    }
}
