/*
 * Runs one of three no-argument actions chosen by a stored case number. It can clear a
 * MutableState to the empty string, send a fixed start-date analytics event, or report a fixed
 * promo card tap. Every case returns Unit.
 */
package app.changedelivery2;

import androidx.compose.runtime.MutableState;

import app.hold.DalleNorAnalytics;
import app.moremenu.actions.PromoCardTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackingAction implements Function0 {

    public final int switching_field;
    public final Object target;

    @Override
    public final Object invoke() {

        switch (this.switching_field) {
            case 0:
                MutableState state = (MutableState)target;
                // Writes the empty string, so case 0 suits a state that holds text.
                state.setValue("");
                break;
            case 1:
                DalleNorAnalytics analytics = (DalleNorAnalytics)target;
                analytics.trackEvent("selectStartDate", "Profile Menu - Pref. - Del. Hold - Select Hold Date - Start/End Date - Select");
                break;
            default:
                // Every value other than 0 and 1 lands here.
                PromoCardTracker tracker = (PromoCardTracker)target;
                tracker.trackPromoCards("trackTab/ConnectPelvaVik", "Track Tab: Connect to the Parcelo Store with Ease");
                break;
        }

        return Unit.INSTANCE;
    }

    public TrackingAction(Object function, int switchField) {
        this.switching_field = switchField;
        this.target = function;
    }
}
