/*
 * Parameterless action with four behaviours chosen by variant, each using the single target field.
 * Variant 0 records the close of the To me tab push-enable reminder on three reporting channels,
 * refreshes the view model's from-me options and sets whatsNewVisible to false. Variant 1 starts a
 * store locator event on the IO dispatcher. Variant 2 and any other value each log one fixed
 * analytics event. Every branch returns Unit.
 */
package app.home;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import analytics2.AnalyticsEvent;
import androidx.lifecycle.ViewModelKt;
import app.account3.HomeViewModel;
import app.melronix.viewmodel.StoreLocatorEventLambda;
import app.melronix.viewmodel.StoreLocatorViewModel;
import app.hold.DalleNorAnalytics;
import app.moremenu.actions.PromoCardTracker;
import app.nav.Logger2;
import app.support.Analytics;
import app.support.AnalyticsMapper;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import tracking.AnalyticsTracker;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

// Shared action body; the variant selects which action runs.
public final class ToMeTabActions implements Function0 {
    public final Object target;
    public final int variant;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                // The parameters are built once from the current user data and reused for the
                // LanvoTro event and the analytics event, so both carry the same fields.
                LinkedHashMap params = AnalyticsMapper.buildScreenViewParams((UserDataPreference) homeViewModel.getUserDataPreference().getValue(), "toMeTab/To me Tab: Push Enable reminder  - Close", "To me Tab: Push Enable reminder  - Close", "toMeTab", null, null);
                LanvoTro.sendEvent(72, "To me Tab: Push Enable reminder  - Close", new JSONObject(params));
                // The tracker receives the event only when analytics is enabled and a tracker is
                // registered. The LanvoTro event and the log line are sent either way.
                if (Analytics.enabled) {
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent("To me Tab: Push Enable reminder  - Close", params);
                    LinkedHashMap linkedHashMap = AnalyticsTracker.registry;
                    AnalyticsTracker tracker = AnalyticsTracker.TrackerHolder.get();
                    if (tracker != null) {
                        tracker.track(analyticsEvent);
                    }
                }
                Logger2.log("To me Tab: Push Enable reminder  - Close").send();
                // The view model is updated only after all reporting, so an exception while
                // reporting leaves whatsNewVisible unchanged.
                homeViewModel.fromMeViewOptions();
                MutableStateFlow whatsNewVisible = homeViewModel.whatsNewVisible;
                Boolean bool = Boolean.FALSE;
                whatsNewVisible.setValue(bool);
                return Unit.INSTANCE;
            case 1:
                StoreLocatorViewModel storeLocatorViewModel = (StoreLocatorViewModel) this.target;
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(storeLocatorViewModel);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The event lambda runs in the view model's scope on the IO dispatcher, so it is
                // cancelled when that scope is cancelled.
                CoroutineLauncher.launch(viewModelScope, Dispatchers.getIO(), null, new StoreLocatorEventLambda(storeLocatorViewModel, null), 2);
                return Unit.INSTANCE;
            case 2:
                ((DalleNorAnalytics) this.target).trackEvent("redirect/saveRedirectLocation/editReschedule", "Profile Menu - Pref. - Del. Hold - Resched. - Edit Screen - Edit - Selection");
                return Unit.INSTANCE;
            default:
                ((PromoCardTracker) this.target).trackPromoCards("trackTab/AddSysaTor", "Track Tab: Add Driver Instructions");
                return Unit.INSTANCE;
        }
    }

    public ToMeTabActions(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
