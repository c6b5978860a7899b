/*
 * Turns a stored call to one of two composables into the two-argument function a Compose host
 * calls with a Composer and an Integer. The constructor captures three arguments, a flags value
 * and a kind code. invoke picks the target by kind and casts the captured arguments to that
 * target's parameter types.
 */
package app.preferences.ui;

import app.shipments.InProgressShipmentsUserState;
import app.ship.menu.ShipMenuScreens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableArgsLambda implements Function2 {

    /**
     * Selects the target: 0 renders the label and content texts, and any other value builds the
     * ship navigation host.
     */
    public final int kind;

    public final Object firstArgument;

    public final Object secondArgument;

    public final Object thirdArgument;

    public final int changed;

    public ComposableArgsLambda(Object firstArgument, Object secondArgument, Object thirdArgument, int changed, int kind) {
        this.kind = kind;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts in each branch must match the kind chosen at construction; a wrong argument
        // type throws ClassCastException only when invoke runs, not when the object is built.
        switch (this.kind) {
            case 0: {
                String firstText = (String) this.firstArgument;
                String secondText = (String) this.secondArgument;
                String thirdText = (String) this.thirdArgument;
                // p2 must be a non-null Integer; its value is unboxed and then discarded.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = this.changed;
                // The stored flags get their lowest bit set before updateChangedFlags runs, so a
                // stored 4 becomes 5.
                PreferencesCards.labelContentText(firstText, secondText, thirdText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                InProgressShipmentsUserState inProgressShipmentsUserState = (InProgressShipmentsUserState) this.firstArgument;
                Function3 function3 = (Function3) this.secondArgument;
                NavController navController = (NavController) this.thirdArgument;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = this.changed;
                ShipMenuScreens.ShipNavHost(inProgressShipmentsUserState, function3, navController, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
