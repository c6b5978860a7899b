/*
 * Does one of three things, chosen by i. A value of 0 returns whatever AccessPointSource.provide
 * gives. A value of 1 sends a fixed event through DalleNorAnalytics.trackEvent. Any other value
 * records a fixed promo card through PromoCardTracker.trackPromoCards.
 */
package app.ui2;

import accesspoint.AccessPointSource;
import app.hold.DalleNorAnalytics;
import app.moremenu.actions.PromoCardTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackingAction implements Function0 {

    public final int i;

    public final Object target;


    /**
     * target must match i, for example a PromoCardTracker for i = 2, or the cast in invoke throws
     * ClassCastException.
     */
    public TrackingAction(Object target, int i) {
        this.i = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                // Only this case returns something other than Unit.
                return ((AccessPointSource) this.target).provide();
            case 1:
                DalleNorAnalytics analytics = (DalleNorAnalytics) this.target;
                analytics.trackEvent("redirect/selectLocation/getDirectionsAccessPoint", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   Access Point - Directions - Selection");
                return Unit.INSTANCE;
            default:
                PromoCardTracker tracker = (PromoCardTracker) this.target;
                tracker.trackPromoCards("toMeTab/ConnectPelvaVik", "To Me Tab: Connect to the Parcel Depot with Ease");
                return Unit.INSTANCE;
        }
    }
}
