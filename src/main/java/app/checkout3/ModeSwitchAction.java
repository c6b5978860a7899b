/*
 * Zero-argument action with two constructors, each fixing the branch that invoke will take. The
 * checkout constructor sets index 0, so invoke passes the checkout state's card flags and a
 * launched-flag state to navigateToDestination. The label constructor sets index 1, so invoke
 * calls clearState on the controller and then shows the label's title as an error in the given
 * Context.
 */
package app.checkout3;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import android.content.Context;

import app.support.ErrorMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import label.ui.LabelState;

public final class ModeSwitchAction implements Function0 {
    // 0: navigate from the checkout state, otherwise: leave the screen and show the label error
    public final int index;
    public final NavHostController navController;
    /**
     * Holds a Context or a CheckoutState depending on the constructor. The index set alongside it
     * keeps the casts in invoke consistent with what was stored.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Only this constructor yields index 1, the error branch.
     */
    public ModeSwitchAction(NavHostController navController2, Context context, LabelState $error) {
        this.index = 1;
        this.navController = navController2;
        this.primary = context;
        this.secondary = $error;
    }


    public ModeSwitchAction(CheckoutState $state, NavHostController navController2, MutableState $uiHasBeenLaunched$delegate) {
        this.index = 0;
        this.primary = $state;
        this.navController = navController2;
        this.secondary = $uiHasBeenLaunched$delegate;
    }


    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                CheckoutState $state = (CheckoutState) this.primary;
                MutableState $uiHasBeenLaunched$delegate = (MutableState) this.secondary;
                PaymentScreensKt.navigateToDestination($state.cardFlags.value, $uiHasBeenLaunched$delegate, this.navController);
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.primary;
                LabelState labelState = (LabelState) this.secondary;
                this.navController.clearState();
                ErrorMessages.showError(context, labelState.title);
                return Unit.INSTANCE;
        }
    }
}
