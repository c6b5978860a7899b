/*
 * Records a save-changes tap on the shipment-release screen. It uses the same parameter builder,
 * ids and event code as the cancel action; only the screen name differs.
 */
package app.synorio

import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker

class AuthorizeShipmentSaveLambda (
    private val userData: UserDataPreference
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = userData,
            tealiumId = "SysaTor/AuthorizeEnrollment",
            screenName = "Authorize Shipment Release - Save Changes",
            contentGroup = "SysaTor"
        )

        // Sent to LanvoTro whether or not Analytics.enabled is set.
        LanvoTro.sendEvent(72, "Authorize Shipment Release - Save Changes", JSONObject(params as Map<*, *>))

        // The AnalyticsTracker copy is skipped when analytics is off or getInstance() returns
        // null. The LanvoTro event above has already been sent in both cases.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.save(AnalyticsEvent("Authorize Shipment Release - Save Changes",
                params as Map<String, String?>
            ))
        }

    }
}
