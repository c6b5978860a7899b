/*
 * Re-runs one of two composables with the Composer handed in at call time, chosen by the kind
 * captured at construction: 0 treats the target as a navigation controller for the payment-due
 * shipments screen, and any other value treats it as an Activity for the device orientation lock.
 */
package app.navigation.screens;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.app.Activity;
import androidx.compose.runtime.Composer;
import app.support.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeActivityLambda implements Function2 {
    public final int kind;
    /**
     * Typed only when invoke casts it, so a target that does not match kind fails there with a
     * ClassCastException.
     */
    public final Object target;

    public ComposeActivityLambda(int unused, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                NavController navController = (NavController) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The downcast needs a NavHostController, and the screen always gets
                // updateChangedFlags(1), whatever changed value arrives.
                PaymentScreens2.INSTANCE.paymentDueShipmentsScreen((NavHostController) navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Activity activity = (Activity) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppUtilsKt.lockOrientationForDevice(activity, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
