/*
 * Records a cancel tap on the shipment-release screen. It builds one button-click parameter map
 * and sends it to LanvoTro and, when enabled, to AnalyticsTracker.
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

class AuthorizeShipmentCancelLambda (
    private val userData: UserDataPreference
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = userData,
            tealiumId = "SysaTor/AuthorizeEnrollment",
            screenName = "Authorize Shipment Release - Cancel",
            contentGroup = "SysaTor"
        )


        // This send runs on every invocation, regardless of Analytics.enabled.
        LanvoTro.sendEvent(72, "Authorize Shipment Release - Cancel", JSONObject(params as Map<*, *>))

        // The same params object is cast to Map<String, String?>. If getInstance() returns null,
        // nothing is saved.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.save(AnalyticsEvent("Authorize Shipment Release - Cancel",
                params as Map<String, String?>
            ))
        }
    }
}
