/*
 * Re-runs one of two composables for the captured NavHostController with the Composer from the
 * call, always passing updateChangedFlags(1): kind 0 calls TrackingScreens.showPaymentScreen, and
 * any other value calls ComposeScreens.showItemHeader.
 */
package app.navigation.screens;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.ui3.ComposeScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambdaSix implements Function2 {
    /**
     * 0 picks the payment screen; every other value, negatives included, picks the item header.
     */
    public final int kind;
    public final NavHostController navController;

    public ComposeSwitchLambdaSix(NavHostController navController, int unused, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // Widening to NavController cannot fail, so neither branch has a cast on the
                // captured object that can throw; only the changed argument is type-checked.
                NavController navController = (NavController) this.navController;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TrackingScreens.showPaymentScreen(navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeScreens.showItemHeader(navController, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
