/*
 * No-argument callback with two behaviours chosen by kind, sharing the context and target fields.
 * Kind 0 sends the what's-new dismiss analytics event for the user data held in context, then
 * navigates up with the controller held in target. Any other kind opens the terms PDF using an
 * Android context and a string.
 */
package app.home;

import android.content.Context;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.payment.ui.PaymentCheckoutScreenKt;
import androidx.navigation.NavHostController;

public final class WhatsNewDismissAction implements Function0 {
    public WhatsNewDismissAction(int kind, Object context, Object target) {
        this.kind = kind;
        this.context = context;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind selects which of the combined actions runs
        switch(this.kind) {
            case 0: {
                UserDataPreference userData = (UserDataPreference)this.context;
                NavHostController navController = (NavHostController)this.target;
                // The event is passed to Analytics.track before navigateUp, so it is issued while
                // the what's-new page is still the current destination.
                Analytics.track(AnalyticsEvent.E8_15_4_7_WHATS_NEW_FEATURES_PAGE_DISMISS, userData);
                navController.navigateUp();
                return Unit.INSTANCE;
            }
            default:
                PaymentCheckoutScreenKt.openTermsPdf((Context)this.context, (String)this.target);
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final Object context;
    public final Object target;
}
