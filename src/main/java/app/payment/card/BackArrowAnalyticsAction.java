/*
 * Handles the back arrow on the new-card payment screen. It builds one parameter map and reports a
 * button-click event to LanvoTro. When Analytics.enabled is set, it also reports the event to the
 * shared AnalyticsTracker. It then leaves the screen, either by finishing through NativeUiBridge
 * or by popping the navigation back stack, depending on the model's addCardFrom value.
 */
package app.payment.card;

import android.content.Context;

import com.lanvotro.instrument.LanvoTro;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracking.AnalyticsTracker;
import analytics2.AnalyticsEvent;
import app.forms.NativeUiBridge;
import app.support.Analytics;
import app.support.AnalyticsMapper;
import app.ui.text.AddEditCardUserState;

import androidx.navigation.NavHostController;

import org.json.JSONObject;

public final class BackArrowAnalyticsAction implements Function0 {
    public final AddEditCardUserState model;
    public final Context context;
    public final NavHostController controller;

    public BackArrowAnalyticsAction(AddEditCardUserState model, Context context, NavHostController controller) {
        this.model = model;
        this.context = context;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // The same map feeds both the JSONObject and the AnalyticsEvent, so both sinks get
        // identical parameters.
        Map params = AnalyticsMapper.buildButtonClickParams(this.model.getUserDataPreference(), "Payment/SelectPaymentMethod/NewCard/Back", "Payment: SPM - New Card - Exit - Back Arrow", "Payment");
        // The event is sent to LanvoTro every time, whatever Analytics.enabled says.
        LanvoTro.sendEvent(72, "Payment: SPM - New Card - Exit - Back Arrow", new JSONObject(params));
        if (Analytics.enabled) {
            AnalyticsEvent event = new AnalyticsEvent("Payment: SPM - New Card - Exit - Back Arrow", params);
            LinkedHashMap registry = AnalyticsTracker.registry;
            AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
            // getInstance can yield null; the event is then not tracked, but navigation below
            // still runs.
            if (tracker != null) {
                tracker.track(event);
            }
        }
        // Only addCardFrom equal to 6 ends through finishWithResult, passing null and 2; every
        // other value, for example 0, pops the back stack instead.
        if (this.model.addCardFrom == 6) {
            NativeUiBridge.finishWithResult(this.context, null, 2);
        } else {
            this.controller.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
