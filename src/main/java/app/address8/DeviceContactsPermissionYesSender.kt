/*
 * Reports a tap on Yes in the device-contacts permission modal. The same button-click params go to
 * LanvoTro every time and to AnalyticsTracker only when Analytics.isEnabled.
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

internal class DeviceContactsPermissionYesSender(private val viewModel: AddressBookViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The event name must match the LanvoTro name below, since both sinks report the same
     * permission-modal "Yes" tap.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // initialUserData.value is read at send time, so the params reflect the user data current
        // when invoke runs.
        val p = AnalyticsMapper.buildButtonClickParams(
            viewModel.initialUserData.value,
            "ShipAPackage/AcmeContacts/DeviceContactsPermissionYes",
            "Ship a Package: Acme Contact List - Add From Phone Contacts - Permission Modal - Yes",
            "ShipAPackage"
        )
        LanvoTro.sendEvent(
            72,
            "Ship a Package: Acme Contact List - Add From Phone Contacts - Permission Modal - Yes",
            JSONObject(p)
        )
        // No event is tracked if getInstance returns null; by then the LanvoTro send above has
        // already happened.
        if (Analytics.isEnabled) AnalyticsTracker.getInstance()?.track(
            AnalyticsEvent(
                "Ship a Package: Acme Contact List - Add From Phone Contacts - Permission Modal - Yes",
                p
            )
        )
    }
}
