/*
 * Opens the terms page for the given user id, then reports the tap on the auto-promo-code card's
 * terms link in a coroutine. The URL is opened synchronously before the launch, so analytics
 * always run after it. The stored preferences, not a value read at tap time, build the event
 * parameters.
 */
package app.shipping3

import android.content.Context
import app.ship.ui.openTermsUrl
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import org.json.JSONObject
import analytics2.AnalyticsEvent

class ClearUserDataAction(
    private val context: Context,
    private val preferences: UserDataPreference,
    private val coroutineScope: CoroutineScope,
    private val userId: String?,
) : () -> Unit {
    override fun invoke() {
        // userId!! throws NullPointerException when the id is null, so in that case neither the
        // page nor the analytics launch happens.
        openTermsUrl(context, userId!!)
        coroutineScope.launch {
            // The parameters are built from the preferences passed to the constructor, so every
            // tap on this instance reports the same user data.
            val fbEventData =
                AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = preferences,
                    tealiumId = "ShipAPackage/AutoApplyPromoCodeCard/TermsApply",
                    screenName = "Ship a Package: Ship Menu Landing Page - MC Auto Promo Code - Terms Apply",
                    contentGroup = "ShipAPackage",
                )

            // LanvoTro is always sent. The tracker below is sent only when Analytics.enabled
            // is set.
            LanvoTro.sendEvent(
                72,
                "Ship a Package: Ship Menu Landing Page - MC Auto Promo Code - Terms Apply",
                JSONObject(fbEventData),
            )

            if (Analytics.enabled) {
                val event =
                    AnalyticsEvent(
                        "Ship a Package: Ship Menu Landing Page - MC Auto Promo Code - Terms Apply",
                        fbEventData,
                    )
                // When no tracker is registered, the safe call skips tracking quietly.
                AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
            }
        }
    }
}
