/*
 * Runs one of four cancel or back-style actions on the captured target, picked by kind: pop the
 * back stack, report false to a callback, or log a tracking event through one of two analytics
 * helpers.
 */
package app.navigation.screens;

import androidx.navigation.NavController;
import app.hold.DalleNorAnalytics;
import app.moremenu.actions.PromoCardTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationCancelLambda implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationCancelLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // The boolean result of popBackStack is discarded, so an empty back stack is not
            // reported to the caller.
            case 0:
                ((NavController) target).popBackStack();
                return Unit.INSTANCE;
            // Passes Boolean.FALSE to the one-argument callback and discards its result.
            case 1:
                ((Function1) target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((DalleNorAnalytics) target)
                        .trackEvent("redirect/saveRedirectLocation/cancelRedirect",
                        "Profile Menu - Pref. - Del. Hold - Redirect - Save Screen - Cancel - Selection");
                return Unit.INSTANCE;
            // Kinds 3 and above, and negatives, all land here and expect a PromoCardTracker.
            default:
                ((PromoCardTracker) target)
                        .trackPromoCards("trackTab/NeverTypeTrackingNumberScreen",
                        "Track Tab: Never Type Another Tracking Number Screen");
                return Unit.INSTANCE;
        }
    }
}
