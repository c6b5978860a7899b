/*
 * Reports a Print Forms & Documents button click, choosing the path from the runtime type of
 * event. Both branches build the same button-click parameters except for the path string (Checkout
 * or Confirmation). Each sends them through LanvoTro.sendEvent with 72, and when Analytics.enabled
 * is true it also passes an AnalyticsEvent to the AnalyticsTracker instance. An event of any other
 * type records nothing.
 */
package address.ui

import app.label.ui.TorroTorCreatedPageUserEvents as LabelCreatedPageUserEvents
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import label.ui.GetLabelUserEvents
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

class PrintFormsTrackingEventLambda(private val event: Any, private val userData: UserDataPreference?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null userData becomes a default UserDataPreference, so the mapper always receives a
        // value.
        val userData = userData ?: UserDataPreference()

        // GetLabelUserEvents is checked first, so an object that is both types takes the Checkout
        // path.
        if (event is GetLabelUserEvents) {
            val buttonClickParams = AnalyticsMapper.buildButtonClickParams(
                userData,
                "ShipAPackage/FWS/Checkout/PrintFormsAndDocs",
                "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Print Label",
                "ShipAPackage",
            )
            LanvoTro.sendEvent(
                72,
                "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Print Forms & Documents",
                JSONObject(buttonClickParams),
            )

            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Print Forms & Documents", buttonClickParams)
                // When getInstance() returns null, the tracker event is skipped, but the LanvoTro
                // event above has already been sent.
                AnalyticsTracker.getInstance()?.trackEvent(event)
            }
        } else if (event is LabelCreatedPageUserEvents) {
            val buttonClickParams = AnalyticsMapper.buildButtonClickParams(
                userData,
                "ShipAPackage/FWS/Confirmation/PrintFormsAndDocs",
                "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Print Label",
                "ShipAPackage",
            )
            LanvoTro.sendEvent(
                72,
                "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Print Forms & Documents",
                JSONObject(buttonClickParams),
            )

            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Print Forms & Documents", buttonClickParams)
                AnalyticsTracker.getInstance()?.trackEvent(event)
            }
        }
    }
}
