/*
 * Runs one of two click actions chosen by kind: 0 pops the navigation back stack and reports a
 * back/close event, and any other kind shows a toast. The untyped first and second fields are cast
 * inside invoke according to kind, so the caller must pair them correctly: a NavHostController and
 * a HomeViewModel for 0, or a Context and a String for any other kind.
 */
package app.analytics.actions;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import app.account3.HomeViewModel;
import app.checkout3.RequestHeaders;
import com.galberio.mobile.android.util.Utils;
import app.support.Analytics;

import analytics2.AnalyticsEvent;

import android.content.Context;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracking.AnalyticsTracker;

import org.json.JSONObject;

public final class AnalyticsOrToastAction implements Function0 {
    /**
     * Selects the branch in invoke; 0 is the navigate-and-report path, and every other value,
     * including negatives, takes the toast path.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public AnalyticsOrToastAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 0:
                NavController navController2 = (NavHostController) obj2;
                HomeViewModel homeViewModel = (HomeViewModel) obj;
                // The back stack is popped before the event is built, so navigation has already
                // happened if building or sending the event throws afterwards.
                navController2.popBackStack();
                // The same header map feeds both LanvoTro and the optional tracker, so both
                // receive identical properties.
                Map linkedHashMapBuildRequestHeaders = RequestHeaders.buildRequestHeaders((UserDataPreference) homeViewModel.getUserDataCopy().getValue(), "Delivery Day Game - Back/close", "DELIVERY_DAY_GAME/WEBVIEW_CTA", "Delivery Day Game - Back/close", "DELIVERY_DAY_GAME");
                LanvoTro.sendEvent(72, "Delivery Day Game - Back/close", new JSONObject(linkedHashMapBuildRequestHeaders));
                // LanvoTro always receives the event, but the tracker copy is sent only when the
                // global Analytics.enabled flag is set and a tracker instance exists.
                if (Analytics.enabled) {
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent("Delivery Day Game - Back/close", linkedHashMapBuildRequestHeaders);
                    LinkedHashMap map = AnalyticsTracker.defaults;
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.TrackerHolder.getInstance();
                    if (analyticsTracker != null) {
                        analyticsTracker.trackEvent(analyticsEvent);
                    }
                }
                return Unit.INSTANCE;
            default:
                Utils.showToast((Context) obj2, (String) obj);
                return Unit.INSTANCE;
        }
    }
}
