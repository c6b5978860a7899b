package app.ship.ui

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

class PromoTermsTracker(
    private val preference: UserDataPreference
) : suspend (CoroutineScope) -> Unit {
    /**
     * Sends the promo terms click to LanvoTro every time, and to AnalyticsTracker only when
     * Analytics.enabled is true and an instance exists. Both use the same params.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val params = AnalyticsMapper.buildButtonClickParams(preference, "ShipAPackage/AutoApplyPromoCodeCard/TermsApply", "Ship a Package: Ship Menu Landing Page - MC Auto Promo Code - Terms Apply", "ShipAPackage")
        LanvoTro.sendEvent(72, "Ship a Package: Ship Menu Landing Page - MC Auto Promo Code - Terms Apply", JSONObject(params))
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Ship a Package: Ship Menu Landing Page - MC Auto Promo Code - Terms Apply", params))
        }
    }
}
