package app.payment.charges;

import androidx.navigation.NavHostController;

import app.hold.DalleNorAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The single field is cast by kind: NavController2 for 0, Function0 for 1, and
 * DalleNorAnalytics for anything else. A mismatch throws ClassCastException.
 */
public final class MultiActionLambda implements Function0 {

    public final Object $navController;
    public final int kind;

    // kind 0: selects the home tab; 1: invokes the wrapped action; otherwise tracks the redirect edit
    public MultiActionLambda(Object navController, int kind) {
        this.kind=kind;
        $navController = navController;
    }

    public Object invoke() {
        switch (kind) {
            case 0:
                ShipTrackingContent.selectHomeTab((NavHostController) $navController);
                return Unit.INSTANCE;
            case 1:
                ((Function0)$navController).invoke();
                return Unit.INSTANCE;
            default:
                ((DalleNorAnalytics)$navController).trackEvent(
                    "editSavedRedirectLocation",
                    "Profile Menu - Pref. - Del. Hold - Redirect - Edit Screen - Edit - Selection"
                );
                return Unit.INSTANCE;
        }
    }
}
