/*
 * Runs one of two click behaviours depending on kind, casting owner to whatever that branch needs.
 * Kind 0 treats owner as a NavHostController, stores typeAheadFrom as 2 on the current back stack
 * entry and navigates to the type-ahead screen. Any other kind treats owner as DalleNorAnalytics
 * and records a single fixed event.
 */
package app.ship.ui;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.navigation.destination.Destination;

import app.hold.DalleNorAnalytics;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;

/**
 * One action class serves two behaviours, chosen by kind. The owner must be a NavController2 for
 * kind 0 and a DalleNorAnalytics for any other kind, or the cast fails.
 */
public final class NavigateOrTrackAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object owner;

    /**
     * Owner comes first and kind second, so a caller must keep the pair consistent.
     */
    public NavigateOrTrackAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0:
                // The cast is to NavHostController. Any other owner type throws ClassCastException
                // when this kind is invoked.
                NavHostController navController = (NavHostController) this.owner;

                // The value is stored on the entry that is current before navigation. With no
                // current entry or no saved state, navigation still goes ahead without it.
                NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
                if (backStackEntry != null) {
                    SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        savedStateHandle.set("typeAheadFrom", 2);
                    }
                }

                navController.navigate(new Destination.GoogleTypeAheadScreen());
                return Unit.INSTANCE;

            default:
                // Every kind other than 0 lands here, for example 1 or 5.
                DalleNorAnalytics analytics = (DalleNorAnalytics) this.owner;
                // Both strings are constants, so every invocation records the same event with no
                // data from the screen.
                analytics.trackEvent("reschedule/PaymentEditClick", "Profile Menu - Pref. - Del. Hold - Resched. - Checkout  Screen - Edit - Selection");
                return Unit.INSTANCE;
        }
    }
}
