/*
 * Wraps one of two composable calls as a two-argument function that can be run again with a
 * Composer. Mode 0 calls ShipScreens.ShipHost with a NavHostController and a Function3, and any
 * other mode calls BalanceDueScreens.BalanceDueScreen with a BalanceDueShipment and a Function1.
 * Both values are stored untyped and cast back in invoke, so the caller must pair first and
 * function with the chosen mode.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import app.balancedue.BalanceDueScreens;

import com.galberio.mobile.android.tracking.trackingdetails.model.BalanceDueShipment;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for two composables; changed is accepted but not stored, so both branches pass
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class BalanceDueLambda implements Function2 {

    // Selects which composable this lambda restarts.
    public final int mode;

    /**
     * Holds the NavHostController in mode 0 and the BalanceDueShipment otherwise; a wrong pairing
     * fails as a ClassCastException in invoke, not at construction.
     */
    public final Object first;

    public final Function function;

    public BalanceDueLambda(Object first, Function function, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is matched exactly, so every other value, for example 1 or -1, takes the
        // BalanceDueScreen branch.
        switch (this.mode) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                Function3 function3 = (Function3) this.function;
                // The Composer is the first invoke argument and the second is never read; ShipHost
                // takes the flags first, while BalanceDueScreen takes them last.
                ShipScreens.ShipHost(RecomposeScopeImplKt.updateChangedFlags(1), navController, (Composer) obj, function3);
                return Unit.INSTANCE;
            default:
                BalanceDueShipment balanceDueShipment = (BalanceDueShipment) this.first;
                Function1 function1 = (Function1) this.function;
                BalanceDueScreens.BalanceDueScreen(balanceDueShipment, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
