/*
 * Re-runs one of two composables selected by kind, with the Composer from the call. Kind 0 reads
 * the captured objects as a controller, content lambda and back-stack entry for
 * PaymentScreens2.INSTANCE.dorroLioDetailScreen; any other value reads them as two Strings and a
 * Modifier for MyChoiceComposables.AddressTextFields. Both branches set bit 0 of the captured mask
 * before updateChangedFlags.
 */
package app.navigation.screens;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui2.MyChoiceComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchLambdaOneText implements Function2 {
    public final int kind;
    public final int flags;
    public final Object first;
    public final Object second;
    /**
     * Despite its name, this slot holds the NavBackStackEntry when kind is 0 and a Modifier
     * otherwise.
     */
    public final Object modifier;

    public ComposeSwitchLambdaOneText(Object first, Object second, Object modifier, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                NavController navController = (NavController) first;
                Function3 content = (Function3) second;
                NavBackStackEntry state = (NavBackStackEntry) modifier;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The controller must be a NavHostController at runtime for this downcast.
                PaymentScreens2.INSTANCE.dorroLioDetailScreen((NavHostController) navController, content, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                String firstText = (String) first;
                String secondText = (String) second;
                Modifier modifierValue = (Modifier) modifier;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // AddressTextFields takes the mask and Composer first, then the Modifier, then
                // first and second in that order.
                MyChoiceComposables.AddressTextFields(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, modifierValue, firstText, secondText);
                return Unit.INSTANCE;
            }
        }
    }
}
