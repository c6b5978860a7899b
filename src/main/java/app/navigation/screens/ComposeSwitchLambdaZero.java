/*
 * Re-runs one of two composables picked by kind, with the Composer from the call and a fixed
 * updateChangedFlags(1) mask: 0 treats the target as a controller for
 * PaymentScreens2.INSTANCE.contentScreen, and any other value treats it as a click callback for
 * AccountHeaderKt.LogOutButton.
 */
package app.navigation.screens;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.profile3.AccountHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambdaZero implements Function2 {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public ComposeSwitchLambdaZero(int unused, int kind, Object target) {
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
                // The controller must actually be a NavHostController for this downcast.
                PaymentScreens2.INSTANCE.contentScreen((NavHostController) navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Function0 onClick = (Function0) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AccountHeaderKt.LogOutButton(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
