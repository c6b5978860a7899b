/*
 * Handles the Customize choice on the To me tab push-enable reminder. It reports the choice
 * through a screen-view parameter map, LanvoTro and, when enabled, the analytics tracker, and
 * writes a log line. It then passes the SECONDARY navigation target to one callback and true to
 * another.
 */
package app.home;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import analytics2.AnalyticsEvent;
import app.account3.HomeViewModel;
import app.nav.Logger2;
import app.support.Analytics;
import app.support.AnalyticsMapper;
import tracking.AnalyticsTracker;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ToMeTabCustomizeAction implements Function0 {
    public final HomeViewModel viewModel;
    public final Function1 onTargetSelected;
    public final Function1 onHandled;

    public ToMeTabCustomizeAction(HomeViewModel viewModel, Function1 onTargetSelected, Function1 onHandled) {
        this.viewModel = viewModel;
        this.onTargetSelected = onTargetSelected;
        this.onHandled = onHandled;
    }

    @Override
    public final Object invoke() {
        LinkedHashMap params = AnalyticsMapper.buildScreenViewParams((UserDataPreference) this.viewModel.getUserData().getValue(), "toMeTab/To me Tab: Push Enable reminder  - Customize", "To me Tab: Push Enable reminder  - Customize", "toMeTab", null, null);
        LanvoTro.sendEvent(72, "To me Tab: Push Enable reminder  - Customize", new JSONObject(params));
        if (Analytics.enabled) {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("To me Tab: Push Enable reminder  - Customize", params);
            LinkedHashMap linkedHashMap = AnalyticsTracker.registry;
            AnalyticsTracker tracker = AnalyticsTracker.TrackerHolder.get();
            // Without a registered tracker, the analytics event is dropped.
            if (tracker != null) {
                tracker.track(analyticsEvent);
            }
        }
        Logger2.log("To me Tab: Push Enable reminder  - Turn on All").send();
        // SECONDARY is selected here, whereas the Turn on All action selects PRIMARY. The target
        // callback runs before the handled callback receives true.
        HomeNavigationTarget homeNavigationTarget = HomeNavigationTarget.SECONDARY;
        this.onTargetSelected.invoke(homeNavigationTarget);
        Boolean bool = Boolean.TRUE;
        this.onHandled.invoke(bool);
        return Unit.INSTANCE;
    }
}
