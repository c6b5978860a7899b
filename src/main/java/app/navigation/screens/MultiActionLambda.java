/*
 * Wraps one of two composable calls. Mode 0 calls DestinationScreens.DestinationContentScreen with
 * a controller, a back-stack entry and a Function3, and any other mode calls
 * PaymentCheckoutScreenKt.PaymentCheckoutScreen with a String and two Function0 callbacks. The
 * constructor accepts untyped values, so the caller must match first, second and function to the
 * mode.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import app.payment.ui.PaymentCheckoutScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiActionLambda implements Function2 {

    // Selects which composable this lambda restarts.
    public final int mode;

    /**
     * Holds the NavHostController in mode 0 and the String otherwise.
     */
    public final Object first;

    /**
     * Holds a Function3 content lambda in mode 0 and the first Function0 otherwise.
     */
    public final Function function;

    /**
     * Holds the back-stack entry in mode 0 and the second Function0 otherwise.
     */
    public final Object second;

    public final int changed;

    public MultiActionLambda(int changed, int mode, Object first, Object second, Function function) {
        this.mode = mode;
        this.first = first;
        this.function = function;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the PaymentCheckoutScreen branch.
        switch (this.mode) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                Function3 function3 = (Function3) this.function;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) this.second;
                DestinationScreens.DestinationContentScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), backStackEntry, navController, (Composer) obj, function3);
                return Unit.INSTANCE;
            default:
                String str = (String) this.first;
                Function0 function0 = (Function0) this.function;
                Function0 function02 = (Function0) this.second;
                // PaymentCheckoutScreen takes the flags and the Composer before the String and
                // both callbacks, with function before second.
                PaymentCheckoutScreenKt.PaymentCheckoutScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) obj, str, function0, function02);
                return Unit.INSTANCE;
        }
    }
}
