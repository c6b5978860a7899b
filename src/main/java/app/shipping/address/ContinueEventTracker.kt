/*
 * Logs taps on the main forward button of the incomplete-address flow. On the ship-to side the tap
 * is recorded as proceeding to checkout, and on the ship-from side as moving on to the ship-to
 * address. The address type alone chooses the label. A null preference falls back to a default
 * instance, and the generic tracker is used only while Analytics.enabled is true.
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
 * The ContinueEventTracker fires tracking events for:
 * Ship a Package: Incomplete Addresses - Ship To - Proceed to Checkout
 * Ship a Package: Incomplete Addresses - Ship From - Next, Add Ship To Address
 */
class ContinueEventTracker(
    private val addressType: AddressType2,
    private val userPreference: UserDataPreference?)
{
    fun track() {
        // Device-contact types are grouped with the edit types here, unlike BackArrowEventTracker,
        // which tracks only the edit types.
        if (addressType == AddressType2.EDIT_SHIP_TO || addressType == AddressType2.DEVICE_CONTACTS_SHIP_TO) {
            val siteCatalystLog =
                AnalyticsMapper.buildButtonClickParams(userPreference ?: UserDataPreference(), "ShipAPackage/ShipTo/Continue", "Ship a Package: Incomplete Addresses - Ship To - Proceed to Checkout", "ShipAPackage")

            // The same label string appears in the parameter call, this call and the
            // AnalyticsEvent, so keep all three copies in step when renaming.
            LanvoTro.sendEvent(72, "Ship a Package: Incomplete Addresses - Ship To - Proceed to Checkout", JSONObject(siteCatalystLog))

            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Incomplete Addresses - Ship To - Proceed to Checkout", siteCatalystLog)


                AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
            }
        } else if (addressType == AddressType2.EDIT_SHIP_FROM || addressType == AddressType2.DEVICE_CONTACTS_SHIP_FROM) {
            val siteCatalystLog =
                AnalyticsMapper.buildButtonClickParams(userPreference ?: UserDataPreference(), "ShipAPackage/ShipFrom/Continue", "Ship a Package: Incomplete Addresses - Ship From - Next, Add Ship To Address", "ShipAPackage")

            LanvoTro.sendEvent(72, "Ship a Package: Incomplete Addresses - Ship From - Next, Add Ship To Address", JSONObject(siteCatalystLog))

            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Incomplete Addresses - Ship From - Next, Add Ship To Address", siteCatalystLog)


                AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
            }
        }
    }
}
