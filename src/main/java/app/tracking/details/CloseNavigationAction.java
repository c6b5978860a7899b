package app.tracking.details;

import W2.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs w() on the captured navigation controller each time it is invoked.
 */
public final class CloseNavigationAction implements Function0 {
    public final c0_2 navController;

    public CloseNavigationAction(c0_2 navController) {

        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        this.navController.w();
        return Unit.INSTANCE;
    }
}
