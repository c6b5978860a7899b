/*
 * Logs a one-time screen view for the ship menu landing page when a pickup-scheduling flag in the
 * shared event state is set, then clears that flag.
 */
package app.ship.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import telrotra.TelroTraEventState;
import app.support.Analytics;
import app.support.AnalyticsMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShipMenuTrackingAction implements Function0 {
    public final TelroTraEventState flag;
    public final UserDataPreference userPreferences;
    
    public ShipMenuTrackingAction(TelroTraEventState flag, UserDataPreference userPreferences) {
        this.flag = flag;
        this.userPreferences = userPreferences;
    }
    
    @Override
    public final Object invoke() {
        TelroTraEventState telroTraEventState = flag;
        // The state value is cast to Boolean and unboxed, so a null value would throw.
        if ((Boolean)telroTraEventState.isScheduleAPickupClicked().getValue()) {
            // Because the flag is reset before logging, repeated calls log only once until
            // something sets the flag to true again.
            telroTraEventState.isScheduleAPickupClicked().setValue(Boolean.FALSE);
            Analytics.logEvent("Ship a Package: Ship Menu Landing Page - Screen Unknown", AnalyticsMapper.buildScreenViewParams(userPreferences, "ShipAPackage/ShipMenuPage", "Ship a Package: Ship Menu Landing Page - Screen Unknown", "ShipAPackage", null, null));
        }
        return Unit.INSTANCE;
    }
}
