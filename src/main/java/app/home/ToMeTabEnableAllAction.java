/*
 * Handles the Turn on All choice on the To me tab push-enable reminder. It sends the same event
 * label to the screen-view parameters, LanvoTro, the log and, when enabled, the analytics tracker.
 * It then selects the PRIMARY navigation target and reports the action as handled, calling the
 * target callback first.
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

public final class ToMeTabEnableAllAction implements Function0 {
    public final HomeViewModel viewModel;
    public final Function1 onTargetSelected;
    public final Function1 onHandled;

    public ToMeTabEnableAllAction(HomeViewModel viewModel, Function1 onTargetSelected, Function1 onHandled) {
        this.viewModel = viewModel;
        this.onTargetSelected = onTargetSelected;
        this.onHandled = onHandled;
    }

    @Override
    public final Object invoke() {
        // The same label is used for the screen-view name, the LanvoTro event and the
        // analytics event; changing one alone splits the reporting.
        LinkedHashMap params = AnalyticsMapper.buildScreenViewParams((UserDataPreference) this.viewModel.getUserData().getValue(), "toMeTab/To me Tab: Push Enable reminder  - Turn on All", "To me Tab: Push Enable reminder  - Turn on All", "toMeTab", null, null);
        LanvoTro.sendEvent(72, "To me Tab: Push Enable reminder  - Turn on All", new JSONObject(params));
        // The tracker step is skipped when Analytics.enabled is false or no tracker is registered.
        // The LanvoTro event above has already been sent in either case.
        if (Analytics.enabled) {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("To me Tab: Push Enable reminder  - Turn on All", params);
            LinkedHashMap linkedHashMap = AnalyticsTracker.registry;
            AnalyticsTracker tracker = AnalyticsTracker.TrackerHolder.get();
            if (tracker != null) {
                tracker.track(analyticsEvent);
            }
        }
        Logger2.log("To me Tab: Push Enable reminder  - Turn on All").send();
        HomeNavigationTarget homeNavigationTarget = HomeNavigationTarget.PRIMARY;
        this.onTargetSelected.invoke(homeNavigationTarget);
        Boolean bool = Boolean.TRUE;
        // The handled callback receives true only after the target callback has returned without
        // throwing.
        this.onHandled.invoke(bool);
        return Unit.INSTANCE;
    }
}
