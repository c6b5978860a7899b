/*
 * Callback with no arguments that pops the top entry off the stored navigation controller's back
 * stack and returns Unit, dropping popBackStack's Boolean result.
 */
package app.tracking.details;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseNavigationAction implements Function0 {
    public final NavHostController navController;

    public CloseNavigationAction(NavHostController navController) {

        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
}
