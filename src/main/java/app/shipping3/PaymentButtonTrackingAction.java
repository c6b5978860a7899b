/*
 * Click tracker for the Review & Pay payment buttons. It matches the captured label against three
 * string resources and, for the first match, builds one parameter map. It reports that map to
 * LanvoTro with code 72 and, when Analytics.enabled is set, to the shared AnalyticsTracker. A
 * label that matches none of the resources reports nothing, and one invocation sends at most one
 * event to each sink.
 */
package app.shipping3;

import android.content.Context;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracking.AnalyticsTracker;

import app.support.Analytics;
import app.support.AnalyticsMapper;

import analytics2.AnalyticsEvent;

import org.json.JSONObject;

public final class PaymentButtonTrackingAction implements Function0 {
    public final String label;
    public final Context context;
    public final UserDataPreference preferences;

    public PaymentButtonTrackingAction(String label, Context context, UserDataPreference preferences) {
        this.label = label;
        this.context = context;
        this.preferences = preferences;
    }

    @Override public Object invoke() {
        Map params;
        // label must not be null, since equals is called on it; the resource strings are looked up
        // through the captured Context on every click.
        if (this.label.equals(this.context.getString(2131822070))) {
            params = AnalyticsMapper.buildButtonClickParams(this.preferences, "ShipAPackage/ReviewAndPay/ConfirmAndPay", "Ship a Package: Review & Pay - Confirm & Pay", "ShipAPackage");
            // The same params map feeds both the JSONObject here and the AnalyticsEvent below.
            LanvoTro.sendEvent(72, "Ship a Package: Review & Pay - Confirm & Pay", new JSONObject(params));
            if (Analytics.enabled) {
              AnalyticsEvent event = new AnalyticsEvent("Ship a Package: Review & Pay - Confirm & Pay", params);
              LinkedHashMap hashMap = AnalyticsTracker.registry;
              AnalyticsTracker instance = AnalyticsTracker.TrackerHolder.getInstance();
              // With Analytics enabled but no tracker instance, the event is dropped silently; the
              // LanvoTro send above has already happened.
              if (instance != null) {
                  instance.track(event);
              }
            }
        } else if (this.label.equals(this.context.getString(2131824746))) {
            // Checked only when the first resource does not match, so a label equal to both
            // resources is reported as Confirm & Pay.
            params = AnalyticsMapper.buildButtonClickParams(this.preferences, "ShipAPackage/ReviewAndPay/PayWithPaypal", "Ship a Package: Review & Pay - Pay with PayPal", "ShipAPackage");
            LanvoTro.sendEvent(72, "Ship a Package: Review & Pay - Pay with PayPal", new JSONObject(params));
            if (Analytics.enabled) {
              AnalyticsEvent event = new AnalyticsEvent("Ship a Package: Review & Pay - Pay with PayPal", params);
              LinkedHashMap hashMap = AnalyticsTracker.registry;
              AnalyticsTracker instance = AnalyticsTracker.TrackerHolder.getInstance();
              if (instance != null) {
                  instance.track(event);
              }
            }
        } else if (this.label.equals(this.context.getString(2131826370))) {
            // The event name says "Confirm & Bill My Account" while the path ends in
            // MelroNix; keep both as they are when editing.
            params = AnalyticsMapper.buildButtonClickParams(this.preferences, "ShipAPackage/ReviewAndPay/MelroNix", "Ship a Package: Review & Pay - Confirm & Bill My Account", "ShipAPackage");
            LanvoTro.sendEvent(72, "Ship a Package: Review & Pay - Confirm & Bill My Account", new JSONObject(params));
            if (Analytics.enabled) {
              AnalyticsEvent event = new AnalyticsEvent("Ship a Package: Review & Pay - Confirm & Bill My Account", params);
              LinkedHashMap hashMap = AnalyticsTracker.registry;
              AnalyticsTracker instance = AnalyticsTracker.TrackerHolder.getInstance();
              if (instance != null) {
                  instance.track(event);
              }
            }
        }
        // Returns Unit whether or not a label matched.
        return Unit.INSTANCE;
    }
}
