/*
 * Records, for a profile created with a social account, whether the marketing opt-in checkbox was
 * pre-selected. The Boolean given at construction is the sole input and chooses between two fixed
 * sets of names: a Logger2 message, an event path and an event title. Within a branch, one
 * parameter map is built and shared by the LanvoTro JSON payload and the tracker event, keeping
 * both in step.
 */
package app.signup3

import analytics2.AnalyticsEvent
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

class SocialOptInAnalyticsLambda(
    private val isChecked: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The checked state picks the pre-selected or not pre-selected event; both branches send
     * Logger2, LanvoTro and, when Analytics is enabled, the tracker event.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (isChecked) {
            Logger2.event("Profile Created Social Account Marketing Preferences Checkbox Explicit opt-in pre-selected").send();
            // A new default UserDataPreference is created per call rather than taken from a view
            // model, so the params carry only its constructor's values.
            val userDataPreference: UserDataPreference = UserDataPreference();
            val map = AnalyticsMapper.buildButtonClickParams(userDataPreference, "UserProfile/ProfileCreationSocialAccountSelectedEvent", "Profile Creation w/Social Account: Explicit opt-in pre-selected", "UserProfile");
            // LanvoTro fires even when Analytics is disabled.
            LanvoTro.sendEvent(72, "Profile Creation w/Social Account: Explicit opt-in pre-selected", JSONObject(map));
            if (Analytics.isEnabled) {
                val analyticsEvent: AnalyticsEvent = AnalyticsEvent("Profile Creation w/Social Account: Explicit opt-in pre-selected", map);
                // When getInstance returns null the tracker event is silently dropped.
                val tracker: AnalyticsTracker? = AnalyticsTracker.getInstance();
                if (tracker != null) {
                    tracker.track(analyticsEvent);
                }
            }
        } else {
            // Mirrors the checked branch using the SocialAccountNotSelected event path and names.
            Logger2.event("Profile Created Social Account Marketing Preferences Checkbox Explicit opt-in not pre-selected").send();
            val userDataPreference2: UserDataPreference = UserDataPreference();
            val map2 = AnalyticsMapper.buildButtonClickParams(userDataPreference2, "UserProfile/ProfileCreationSocialAccountNotSelectedEvent", "Profile Creation w/Social Account: Explicit opt-in not pre-selected", "UserProfile");
            LanvoTro.sendEvent(72, "Profile Creation w/Social Account: Explicit opt-in not pre-selected", JSONObject(map2));
            if (Analytics.isEnabled) {
                val analyticsEvent2: AnalyticsEvent = AnalyticsEvent("Profile Creation w/Social Account: Explicit opt-in not pre-selected", map2);
                val tracker2: AnalyticsTracker? = AnalyticsTracker.getInstance();
                if (tracker2 != null) {
                    tracker2.track(analyticsEvent2);
                }
            }
        }
    }
}
