/*
 * Action whose target type and behaviour depend on kind: 0 runs a Function0, 1 sends the submit
 * contact info event to a Function1, 2 records a redirect edit event on DalleNorAnalytics, and any
 * other kind tracks the plan your day promo cards.
 */
package app.payment.charges;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import app.hold.DalleNorAnalytics;
import app.moremenu.actions.PromoCardTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TrackingOrCallbackAction implements Function0 {
    public final int kind;
    /**
     * A single slot for four unrelated target types; a target that does not match its kind fails
     * with ClassCastException when invoked.
     */
    public final Object target;

    public TrackingOrCallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return unit;
            case 1:
                ((Function1) this.target).invoke(CreateClaimEvent.SubmitContactInfoClicked.INSTANCE);
                return unit;
            case 2:
                ((DalleNorAnalytics) this.target).trackEvent("redirect/saveRedirectLocation/editRedirectDates", "Profile Menu - Pref. - Del. Hold - Redirect - Save Screen - Edit - Selection");
                return unit;
            default:
                ((PromoCardTracker) this.target).trackPromoCards("trackTab/PlanYourDayScreen", "Track Tab: Plan Your Day The Right Way Screen");
                return unit;
        }
    }
}
