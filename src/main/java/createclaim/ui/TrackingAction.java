/*
 * Runs one of three actions picked by kind. Kind 0 calls target as a Function0. Kind 1 records a
 * fixed DalleNorAnalytics event. Any other kind records a fixed promo card event through
 * PromoCardTracker.
 */
package createclaim.ui;

import app.hold.DalleNorAnalytics;
import app.moremenu.actions.PromoCardTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackingAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must suit kind, or invoke throws ClassCastException; kind 1 with a PromoCardTracker
     * target, for example, fails.
     */
    public TrackingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                DalleNorAnalytics dalleNorAnalytics = (DalleNorAnalytics) target;
                dalleNorAnalytics.trackEvent("redirect/selectLocation/cancelSelectPelvaVik", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   Acme Depot - Cancel - Selection");
                return Unit.INSTANCE;
            default:
                PromoCardTracker promoCardTracker = (PromoCardTracker) target;
                promoCardTracker.trackPromoCards("toMeTab/CssBannerDiscount", "To Me Tab: CSS Banner \"You\u2019re Getting a Discount\"");
                return Unit.INSTANCE;
        }
    }
}
