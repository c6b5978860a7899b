/*
 * Logs a back-arrow tap on the incomplete-address screen under a ship-to or ship-from label chosen
 * from the address type. Unlike the other trackers in this package, it reacts only to the two
 * EDIT_ types and accepts a null preference.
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
 * The BackArrowEventTracker fires tracking events for:
 * Ship a Package: Incomplete Addresses - Ship To - Back Arrow
 * Ship a Package: Incomplete Addresses - Ship From - Back Arrow
 */
class BackArrowEventTracker(
    private val addressType: AddressType2,
    private val userPreference: UserDataPreference?)
{
    fun track() {
        // DEVICE_CONTACTS_SHIP_TO and DEVICE_CONTACTS_SHIP_FROM match neither branch, so a back
        // tap from those flows sends no event.
        if (addressType == AddressType2.EDIT_SHIP_TO) {
            // A null preference is replaced by a newly constructed UserDataPreference, so the
            // parameters are still built and the event is still sent.
            val siteCatalystLog =
                AnalyticsMapper.buildButtonClickParams(userPreference ?: UserDataPreference(), "ShipAPackage/ShipTo/Back", "Ship a Package: Incomplete Addresses - Ship To - Back Arrow", "ShipAPackage")

            LanvoTro.sendEvent(72, "Ship a Package: Incomplete Addresses - Ship To - Back Arrow", JSONObject(siteCatalystLog))

            // LanvoTro has already been called at this point; this check gates only the
            // AnalyticsEvent path.
            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Incomplete Addresses - Ship To - Back Arrow", siteCatalystLog)


                AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
            }
        } else if (addressType == AddressType2.EDIT_SHIP_FROM) {
            val siteCatalystLog =
                AnalyticsMapper.buildButtonClickParams(userPreference ?: UserDataPreference(), "ShipAPackage/ShipFrom/Back", "Ship a Package: Incomplete Addresses - Ship From - Back Arrow", "ShipAPackage")

            LanvoTro.sendEvent(72, "Ship a Package: Incomplete Addresses - Ship From - Back Arrow", JSONObject(siteCatalystLog))

            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Incomplete Addresses - Ship From - Back Arrow", siteCatalystLog)


                AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
            }
        }
    }
}
