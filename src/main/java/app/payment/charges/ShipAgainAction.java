/*
 * Click action covering three flows chosen by kind. Kind 0 handles ship again on the label-created
 * screen: it flags the request in AppConfig, marks the previous screen, pops back, and reports the
 * tap to analytics and the action log. Kind 1 hands the current WhatsNewBannerFeatures held in a
 * MutableState to a Function1. Any other kind launches the payment cancel click handling for a
 * reschedule in a coroutine scope.
 */
package app.payment.charges;

import androidx.lifecycle.SavedStateHandle;

import app.dallenor.reschedule.ReschedulePaymentUserState;
import app.nav.Logger2;
import app.support.Analytics;
import app.support.AnalyticsMapper;
import app.support.AppConfig;
import app.ui.callbacks2.PaymentCancelClickLambda;

import analytics2.AnalyticsEvent;

import tracking.AnalyticsTracker;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import org.json.JSONObject;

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
                NavController navController = (NavController) firstValue;
                UserDataPreference userDataPreference = (UserDataPreference) secondValue;
                AppConfig.AppEnvironmentHolder.getClass();
                // Set first, ahead of any navigation or analytics step, and nothing in this method
                // resets it.
                AppConfig.shipAgainRequested = true;
                // The flag must be written into the previous entry's SavedStateHandle before
                // popBackStack, because that entry becomes the current destination afterwards;
                // with no previous entry the flag is skipped but the pop still happens.
                NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
                if (previousEntry != null) {
                    SavedStateHandle savedState = previousEntry.getSavedStateHandle();
                    if (savedState != null) {
                        savedState.set("fromShipAgain", Boolean.TRUE);
                    }
                }
                navController.popBackStack();
                // One parameter map feeds both the instrumentation event and the analytics event,
                // so both carry the same screen name and section.
                LinkedHashMap screenViewParams = AnalyticsMapper.buildScreenViewParams(userDataPreference, "ShipAPackage/ReviewAndPay/LabelCreatedScreen/ShipAgain", "Ship a Package: Label Created Checkout - Ship Again", "ShipAPackage", null, null);
                LanvoTro.sendEvent(72, "Ship a Package: Label Created Checkout - Ship Again", new JSONObject(screenViewParams));
                // The analytics event is built only when analytics is enabled and tracked only
                // when a tracker instance exists; in every case the tap is still sent to the
                // instrumentation call above and logged below.
                if (Analytics.enabled) {
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent("Ship a Package: Label Created Checkout - Ship Again", screenViewParams);
                    LinkedHashMap registry = AnalyticsTracker.registry;
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.Companion.getInstance();
                    if (analyticsTracker != null) {
                        analyticsTracker.track(analyticsEvent);
                    }
                }
                Logger2.startAction("Tap on Ship Again CTA").finish();
                return unit;
            case 1:
                ((Function1) firstValue).invoke((WhatsNewBannerFeatures) ((MutableState) secondValue).getValue());
                return unit;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) firstValue;
                ReschedulePaymentUserState reschedulePaymentUserState = (ReschedulePaymentUserState) secondValue;
                // The launched block passes its continuation to a new PaymentCancelClickLambda
                // built for this reschedule state.
                CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> new PaymentCancelClickLambda(reschedulePaymentUserState).invoke(continuation), 3);
                return unit;
        }
    }
}
