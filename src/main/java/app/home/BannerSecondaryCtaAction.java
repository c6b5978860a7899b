/*
 * Click handler for a banner's secondary call to action. Each invoke first tracks a fixed
 * analytics event with the user preference, then passes the banner features currently held in the
 * shared state to the supplied callback.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BannerSecondaryCtaAction implements Function0 {
    public final UserDataPreference preference;
    public final Function1 onFeatures;
    public final MutableState state;

    public BannerSecondaryCtaAction(MutableState state, UserDataPreference userDataPreference, Function1 function1) {
        this.preference = userDataPreference;
        this.onFeatures = function1;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        UserDataPreference userDataPreference = this.preference;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.E8_15_4_4_WHATS_NEW_BANNER_SECONDARY_CTA;
        // Tracking runs before the callback, so it still happens if the callback then throws.
        Analytics.track(analyticsEvent, userDataPreference);
        Function1 function1 = this.onFeatures;
        // The state is read at click time, not at construction, so the callback gets the latest
        // value; the cast fails if the state holds another type.
        WhatsNewBannerFeatures whatsNewBannerFeatures = (WhatsNewBannerFeatures)this.state.getValue();
        function1.invoke(whatsNewBannerFeatures);
        return Unit.INSTANCE;
    }
}
