/*
 * Wraps one of two composable calls that share a content Function3. The first constructor fixes
 * mode 0, which calls StoreLocatorScreens.StoreLocatorSearchDestination with a controller and a
 * back-stack entry. The second fixes mode 1, which calls PromoCodeSection.PromoCodeContent with a
 * ReviewAndPayInitialUserState and a ReviewAndPayEvent. Because each constructor sets both the
 * mode and the matching values, the casts in invoke always match what was stored.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;
import app.shipping3.PromoCodeSection;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DualModeLambda implements Function2 {

    // Selects which composable this lambda restarts.
    public final int mode;

    /**
     * Holds the NavHostController in mode 0 and the ReviewAndPayInitialUserState in mode 1.
     */
    public final Object first;

    /**
     * The same Function3 is passed through in both modes, last to StoreLocatorSearchDestination
     * and third to PromoCodeContent.
     */
    public final Function3 content;

    /**
     * Holds the back-stack entry in mode 0 and the ReviewAndPayEvent in mode 1.
     */
    public final Object second;

    public final int changed;

    /**
     * Stores navController in first and backStackEntry in second, which is the reverse of the
     * parameter order.
     */
    public DualModeLambda(int changed, NavBackStackEntry backStackEntry, NavHostController navController, Function3 content) {
        this.mode = 0;
        this.first = navController;
        this.content = content;
        this.second = backStackEntry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The default branch is reached only through the second constructor, which sets mode to 1.
        switch (this.mode) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) this.second;
                StoreLocatorScreens.StoreLocatorSearchDestination(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), backStackEntry, navController, (Composer) obj, this.content);
                return Unit.INSTANCE;
            default:
                ReviewAndPayInitialUserState reviewAndPayInitialUserState = (ReviewAndPayInitialUserState) this.first;
                ReviewAndPayEvent reviewAndPayEvent = (ReviewAndPayEvent) this.second;
                // The flags go last to PromoCodeContent but first to
                // StoreLocatorSearchDestination; for example, changed 2 becomes 3 before
                // updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PromoCodeSection.PromoCodeContent(reviewAndPayInitialUserState, reviewAndPayEvent, this.content, (Composer) obj, flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets mode 1, so invoke calls PromoCodeContent with these values in the order they are given
     * here.
     */
    public DualModeLambda(ReviewAndPayInitialUserState reviewAndPayInitialUserState, ReviewAndPayEvent reviewAndPayEvent, Function3 content, int changed) {
        this.mode = 1;
        this.first = reviewAndPayInitialUserState;
        this.second = reviewAndPayEvent;
        this.content = content;
        this.changed = changed;
    }
}
