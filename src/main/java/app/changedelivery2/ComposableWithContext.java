/*
 * Captures a nav host controller and, when invoked with a composer, draws the address entry row
 * for it.
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWithContext implements Function2 {

    public final NavHostController navController;

    public ComposableWithContext(NavHostController navController, int changed) {

        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed only to require a non-null Integer. The callee's flags
        // come from updateChangedFlags(1).
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChangeDeliveryComposables.showAddressEntryRow(
          this.navController,
          composer,
          changedFlags);
        return Unit.INSTANCE;
    }
}
