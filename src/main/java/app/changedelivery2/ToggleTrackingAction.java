/*
 * Runs one of three no-argument actions chosen by a stored case number. It can set a MutableState
 * to true, send a fixed remove-redirect analytics event, or report a fixed promo card tap. Every
 * case returns Unit.
 */
package app.changedelivery2;

import androidx.compose.runtime.MutableState;

import app.hold.DalleNorAnalytics;
import app.moremenu.actions.PromoCardTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleTrackingAction implements Function0 {

    public final int switching_field;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Case 0 only ever sets true; nothing here sets the state back to false.
                MutableState state = (MutableState)target;
                state.setValue(Boolean.TRUE);
                break;
            case 1:
                DalleNorAnalytics analytics = (DalleNorAnalytics)target;
                analytics.trackEvent("redirect/removeRedirectLocation", "Profile Menu - Pref. - Del. Hold - Redirect - Edit Screen - Remove - Selection");
                break;
            default:
                // Any value other than 0 and 1 takes this path, so the target must then be a
                // PromoCardTracker.
                PromoCardTracker tracker = (PromoCardTracker)target;
                tracker.trackPromoCards("trackTab/CssBannerDiscount", "Track Tab: CSS Banner \"You\u2019re Getting a Discount\"");
                break;
        }

        return Unit.INSTANCE;
    }

    public ToggleTrackingAction(Object function, int switchField) {
        this.switching_field = switchField;
        this.target =
            function;
    }
}
