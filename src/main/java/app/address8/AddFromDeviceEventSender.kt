package app.address8

import addressbook.AddressBookViewModel
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Sends the analytics event for adding a contact from the phone's contacts.
 */

internal class AddFromDeviceEventSender(private val viewModel: AddressBookViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs inside a coroutine, but nothing is suspended or launched here; scope is unused and both
     * sends happen before invoke returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val p = AnalyticsMapper.buildButtonClickParams(
            viewModel.initialUserData.value,
            "ShipAPackage/AcmeContacts/AddFromDevice",
            "Ship a Package: Acme Contact List - Add From Phone Contacts",
            "ShipAPackage"
        )
        // The same params map feeds both sinks, so both receive identical keys; the LanvoTro
        // send does not depend on Analytics.isEnabled.
        LanvoTro.sendEvent(72, "Ship a Package: Acme Contact List - Add From Phone Contacts", JSONObject(p))
        // Skipped when analytics is off or no tracker instance exists; neither case throws.
        if (Analytics.isEnabled) AnalyticsTracker.getInstance()?.track(
            AnalyticsEvent(
                "Ship a Package: Acme Contact List - Add From Phone Contacts",
                p
            )
        )
    }
}
