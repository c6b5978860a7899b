/*
 * Records, when a profile is created with email, whether the marketing opt-in checkbox was
 * pre-selected. The Boolean fixed at construction is its only input and picks one of two
 * hard-coded event sets. Each call builds one parameter map and passes that same map to LanvoTro
 * as JSON and to the tracker event, so both receive identical parameters.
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

class EmailOptInAnalyticsLambda(
    private val isChecked: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each branch logs through Logger2, sends to LanvoTro and, only when Analytics is
     * enabled, to the tracker; the branches differ only in event names.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (isChecked) {
            Logger2.event("Profile Created Email Marketing Preferences Checkbox Explicit opt-in pre-selected").send();
            // A fresh default UserDataPreference is built on each call instead of being read from
            // a view model, so the params reflect only what that constructor sets.
            val userDataPreference: UserDataPreference = UserDataPreference();
            val map = AnalyticsMapper.buildButtonClickParams(userDataPreference, "UserProfile/ProfileCreationEmailSelectedEvent", "Profile Creation w/Email: Explicit opt-in pre-selected", "UserProfile");
            // LanvoTro is sent regardless of Analytics.isEnabled.
            LanvoTro.sendEvent(72, "Profile Creation w/Email: Explicit opt-in pre-selected", JSONObject(map));
            if (Analytics.isEnabled) {
                val analyticsEvent: AnalyticsEvent = AnalyticsEvent("Profile Creation w/Email: Explicit opt-in pre-selected", map);
                // getInstance can return null; the event is then skipped without error.
                val tracker: AnalyticsTracker? = AnalyticsTracker.getInstance();
                if (tracker != null) {
                    tracker.track(analyticsEvent);
                }
            }
        } else {
            // Same sequence as the checked branch, with the NotSelected event path and names.
            Logger2.event("Profile Created Email Marketing Preferences Checkbox Explicit opt-in not pre-selected").send();
            val userDataPreference2: UserDataPreference = UserDataPreference();
            val map2 = AnalyticsMapper.buildButtonClickParams(userDataPreference2, "UserProfile/ProfileCreationEmailNotSelectedEvent", "Profile Creation w/Email: Explicit opt-in not pre-selected", "UserProfile");
            LanvoTro.sendEvent(72, "Profile Creation w/Email: Explicit opt-in not pre-selected", JSONObject(map2));
            if (Analytics.isEnabled) {
                val analyticsEvent2: AnalyticsEvent = AnalyticsEvent("Profile Creation w/Email: Explicit opt-in not pre-selected", map2);
                val tracker2: AnalyticsTracker? = AnalyticsTracker.getInstance();
                if (tracker2 != null) {
                    tracker2.track(analyticsEvent2);
                }
            }
        }
    }
}
