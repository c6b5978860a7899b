package app.payment.charges;

import androidx.lifecycle.N_2;

import app.dallenor.reschedule.ReschedulePaymentUserState;
import app.nav.Logger2;
import app.support.Analytics;
import app.support.AnalyticsMapper;
import app.support.AppConfig;
import app.ui.callbacks2.PaymentCancelClickLambda;

import analytics2.AnalyticsEvent;

import analytics.AnalyticsTracker;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures;

import F0.u0_2;

import gs.CoroutineScope;
import gs.h_2;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import W2.j_2;
import W2.m;

import org.json.JSONObject;

/**
 * Kind 0 handles Ship Again, kind 1 passes the current banner features to a callback, any other
 * kind launches the payment-cancel coroutine.
 */
public final class ShipAgainAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShipAgainAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int currentKind = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (currentKind) {
            case 0:
                m navController = (m) firstValue;
                UserDataPreference userDataPreference = (UserDataPreference) secondValue;
                AppConfig.Companion.getClass();
                // The global flag is set before navigating back, so the next screen can read it.
                AppConfig.shipAgainRequested = true;
                // The flag goes into the previous entry's saved state before the pop; after the
                // pop that entry is the one shown.
                j_2 previousEntry = navController.n();
                if (previousEntry != null) {
                    N_2 savedState = previousEntry.b();
                    if (savedState != null) {
                        savedState.f(Boolean.TRUE, "fromShipAgain");
                    }
                }
                // The pop happens after the flag is stored; swapping these would write to the
                // wrong or a removed entry.
                navController.w();
                LinkedHashMap screenViewParams = AnalyticsMapper.buildScreenViewParams(userDataPreference, "ShipAPackage/ReviewAndPay/LabelCreatedScreen/ShipAgain", "Ship a Package: Label Created Checkout - Ship Again", "ShipAPackage", null, null);
                // This event is always sent, while the tracker event below depends on
                // Analytics.enabled.
                LanvoTro.sendEvent(72, "Ship a Package: Label Created Checkout - Ship Again", new JSONObject(screenViewParams));
                if (Analytics.enabled) {
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent("Ship a Package: Label Created Checkout - Ship Again", screenViewParams);
                    LinkedHashMap registry = AnalyticsTracker.registry;
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.Companion.getInstance();
                    // A missing tracker instance silently skips the event.
                    if (analyticsTracker != null) {
                        analyticsTracker.track(analyticsEvent);
                    }
                }
                Logger2.startAction("Tap on Ship Again CTA").finish();
                return unit;
            case 1:
                ((Function1) firstValue).invoke((WhatsNewBannerFeatures) ((u0_2) secondValue).getValue());
                return unit;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) firstValue;
                ReschedulePaymentUserState reschedulePaymentUserState = (ReschedulePaymentUserState) secondValue;
                h_2.b(coroutineScope, null, null, new PaymentCancelClickLambda(reschedulePaymentUserState, null), 3);
                return unit;
        }
    }
}
