/*
 * Chooses between two actions by type. Type 0 builds the redeem event data once from the
 * RewardsViewModel's user preference and sends it to LanvoTro. When Analytics.enabled is set and
 * an AnalyticsTracker instance exists, it also sends it to that tracker. Any other type treats the
 * captured object as a Function0 and invokes it.
 */
package analytics.rewards;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.rewards.RewardsViewModel;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracking.AnalyticsTracker;

import app.support.Analytics;
import app.support.AnalyticsMapper;

import org.json.JSONObject;

import analytics2.AnalyticsEvent;

public final class RewardsRedeemTracker implements Function0 {
    public final Object source;
    public final int type;

    public RewardsRedeemTracker(Object obj, int i) {
        this.type = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object obj = this.source;
        switch (i) {
            case 0:
                UserDataPreference userPreference = ((RewardsViewModel) obj).userPreference;
                if (userPreference != null) {
                    try {
                        // The same map feeds both the JSONObject and the AnalyticsEvent, so both
                        // receivers get identical keys and values.
                        LinkedHashMap eventData = AnalyticsMapper.buildEventData(userPreference, "UpsRewardsScreen/Rewards - Points Dashboard - Redeem",
                                "Rewards - Points Dashboard - Redeem", "UpsRewardsScreen", null, null);
                        // LanvoTro receives the event even when Analytics.trackingEnabled is
                        // false; only the second tracker checks that flag.
                        LanvoTro.sendEvent(72, "Rewards - Points Dashboard - Redeem", new JSONObject(eventData));
                        if (Analytics.enabled) {
                            AnalyticsEvent event = new AnalyticsEvent("Rewards - Points Dashboard - Redeem", eventData);
                            // getInstance may return null. In that case only this tracker misses
                            // the event, because LanvoTro has already received it.
                            AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
                            if (tracker != null) {
                                tracker.track(event);
                            }
                        }
                    } catch (Throwable th) {
                        // A throwable at any step skips the remaining sends and becomes a failure
                        // value that is discarded.
                        ResultKt.createFailure(th);
                    }
                }
                return Unit.INSTANCE;
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
