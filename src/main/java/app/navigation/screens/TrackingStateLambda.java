/*
 * Holds a back-stack entry, a NavHostController, a content Function3 and changed bits, so that
 * each invoke can call IdentityVerificationNavKt.IdentityVerificationStartDestination again with
 * the Composer it receives.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TrackingStateLambda implements Function2 {

    public final NavHostController navController;

    public final NavBackStackEntry backStackEntry;

    public final Function3 content;

    /**
     * Final, so every invoke starts from the same bits; for example, 18 becomes 19 before
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * The constructor order (changed, entry, controller, content) matches the order
     * IdentityVerificationStartDestination takes, with the Composer placed before content.
     */
    public TrackingStateLambda(int changed, NavBackStackEntry backStackEntry, NavHostController navController, Function3 content) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changed | 1 sets the low bit before updateChangedFlags; obj2 is not used.
        IdentityVerificationNavKt.IdentityVerificationStartDestination(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.backStackEntry, this.navController, (Composer) obj, this.content);
        return Unit.INSTANCE;
    }
}
