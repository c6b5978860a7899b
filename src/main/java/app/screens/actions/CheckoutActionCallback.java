/*
 * Runs one of three unrelated zero-argument actions, chosen by the kind code given at
 * construction, against the stored target. Each branch first casts the target to the type it
 * needs. Kind 0 navigates to the profile-creation screen and records a tracking event. Kind 1
 * feeds a negated boolean into a stored function. Any other kind sends a premium-upgrade tracking
 * event. Every branch returns Unit.
 */
package app.screens.actions;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.lifecycle.SavedStateHandle;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;
import premiumupgrade2.PremiumUpgradeTracker;
import tracking.TrackingOptInFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckoutActionCallback implements Function0 {
    /**
     * Must agree with the target's runtime type: 0 needs a NavController, 1 an f_2, and anything
     * else a PremiumUpgradeTracker. Otherwise the cast throws ClassCastException when invoke runs.
     */
    public final int kind;
    public final Object target;

    public CheckoutActionCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavController navController = (NavController) this.target;
                NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
                // The marker is written to the current entry before navigate runs, so it lands on
                // the screen being left. With no current entry or handle, only the marker is
                // skipped; navigation and tracking still happen.
                if (backStackEntry != null) {
                    SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        savedStateHandle.set("FROM_UPS_STORE_ACTIVITY", "NAVIGATING_FROM");
                    }
                }
                navController.navigate(new LoginAndSignUpDestination.CreateProfileScreen(null, null, null, null, null, null, null, "FROM_UPS_STORE_ACTIVITY", 767));
                TrackingOptInFragment.trackScreenEventForMap(6, null);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.selection.f_2 toggleable = (androidx.compose.foundation.selection.f_2) this.target;
                // Boxes the negation of v and passes it to w, so true sends false and false sends
                // true.
                toggleable.w.invoke(Boolean.valueOf(!toggleable.v));
                return Unit.INSTANCE;
            default:
                ((PremiumUpgradeTracker) this.target).trackPremiumEvent("RalvaBex/Submit/NoPromo", "MC Premium - Checkout Page  - Confirm & Pay CTA  - No Promo - Select");
                return Unit.INSTANCE;
        }
    }
}
