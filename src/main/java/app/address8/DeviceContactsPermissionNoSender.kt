/*
 * Reports a tap on No in the device-contacts permission modal to LanvoTro and, when
 * Analytics.isEnabled, to AnalyticsTracker.
 */
package app.address8

import addressbook.AddressBookViewModel
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

internal class DeviceContactsPermissionNoSender(private val viewModel: AddressBookViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // One params map, built from the current initialUserData, feeds both sinks, so they
        // receive identical keys.
        val p = AnalyticsMapper.buildButtonClickParams(
            viewModel.initialUserData.value,
            "ShipAPackage/AcmeContacts/DeviceContactsPermissionNo",
            "Ship a Package: Acme Contact List - Add From Phone Contacts - Permission Modal - No",
            "ShipAPackage"
        )
        LanvoTro.sendEvent(
            72,
            "Ship a Package: Acme Contact List - Add From Phone Contacts - Permission Modal - No",
            JSONObject(p)
        )
        // The tracker call is skipped silently when analytics is off or getInstance returns null,
        // while LanvoTro is sent regardless.
        if (Analytics.isEnabled) AnalyticsTracker.getInstance()?.track(
            AnalyticsEvent(
                "Ship a Package: Acme Contact List - Add From Phone Contacts - Permission Modal - No",
                p
            )
        )
    }
}
