/*
 * Runs when the user leaves the new-card screen by the back arrow. It builds one attribute map
 * from the user data and reports the exit. It then leaves in one of two ways, depending on the
 * mode captured at construction: by finishing the host with a result, or by navigating up.
 */
package app.payment.card;

import android.content.Context;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.Analytics;
import app.support.AnalyticsMapper;

import analytics2.AnalyticsEvent;

import tracking.AnalyticsTracker;
import app.forms.NativeUiBridge;
import androidx.navigation.NavHostController;

import org.json.JSONObject;

/**
 * Back-arrow handler on the new-card screen. The event is always sent to LanvoTro, and to the
 * analytics tracker only when it is enabled and present.
 */
public final class NewCardBackClick implements Function0 {
    public final Context $context;
    public final int $mode;
    public final NavHostController $navController;
    public final UserDataPreference $userData;

    public NewCardBackClick(UserDataPreference userDataPreference, int mode, Context context, NavHostController navController2) {
        this.$userData = userDataPreference;
        this.$mode = mode;
        this.$context = context;
        this.$navController = navController2;
    }

    @Override
    public final Object invoke() {
        AnalyticsTracker tracker;
        // The same attribute map feeds both reports: wrapped as JSON for one, passed as a Map to
        // the other.
        Map eventData = AnalyticsMapper.buildAttributes(this.$userData, "Payment/SelectPaymentMethod/NewCard/Back", "Payment: SPM - New Card - Exit - Back Arrow", "Payment");
        LanvoTro.sendEvent(72, "Payment: SPM - New Card - Exit - Back Arrow", new JSONObject(eventData));
        // The tracker is fetched inside the condition, so getInstance is not called while
        // analytics is disabled.
        if (Analytics.enabled && (tracker = AnalyticsTracker.TrackerHolder.getInstance()) != null) {
            tracker.track(new AnalyticsEvent("Payment: SPM - New Card - Exit - Back Arrow", eventData));
        }
        // Mode 6 hands control back through NativeUiBridge with code 2 and no Intent.
        // SaveCardAction's mode 6 uses code 1 and carries the card. Every other mode navigates up
        // inside the host.
        if (this.$mode == 6) {
            NativeUiBridge.finishWithResult(this.$context, null, 2);
        } else {
            this.$navController.navigateUp();
        }
        return Unit.INSTANCE;
    }
}
